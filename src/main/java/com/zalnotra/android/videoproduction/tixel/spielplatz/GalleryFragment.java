/*
 * Shows media store content through a LiveQuery whose source can be switched among four queries.
 * QUERY_LIST holds each query as a function from a context and a converter array to a cursor. The
 * inner ViewModel keeps the selected index and installs the matching function on its LiveQuery.
 * The fragment starts the live query in onStart and stops it in onStop, so it runs only between
 * those two calls.
 */
package com.zalnotra.android.videoproduction.tixel.spielplatz;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.fragment.app.Fragment;

import com.zalnotra.android.videoproduction.R;
import com.zalnotra.android.videoproduction.tixel.android.content.LiveQuery;
import com.zalnotra.android.videoproduction.tixel.android.content.Queries;
import com.zalnotra.android.videoproduction.tixel.android.content.UserMedia;
import com.zalnotra.android.videoproduction.tixel.spielplatz.content.UserMediaListAdapter;
import com.taobao.tixel.api.function.BiFunction;
import com.taobao.tixel.api.function.Function;

import java.util.Arrays;
import java.util.List;

public class GalleryFragment extends Fragment
{
    /**
     * Order matters: indices 0 to 3 select videos, images, video thumbnails and image thumbnails,
     * and the ViewModel indexes this list directly with queryIndex. The display names come from
     * the media_store_live_query_list string array, which has to list them in the same order.
     */
    private static final List<BiFunction<Context, Function<Cursor, UserMedia>[], Cursor>> QUERY_LIST = Arrays.asList(
        new BiFunction<Context, Function<Cursor, UserMedia>[], Cursor>()
        {
            @Override
            public Cursor apply(Context context, Function<Cursor, UserMedia>[] converters)
            {
                return Queries.listMediaStoreVideos(context, converters);
            }
        },
        new BiFunction<Context, Function<Cursor, UserMedia>[], Cursor>()
        {
            @Override
            public Cursor apply(Context context, Function<Cursor, UserMedia>[] converters)
            {
                return Queries.listMediaStoreImages(context, converters);
            }
        },
        new BiFunction<Context, Function<Cursor, UserMedia>[], Cursor>()
        {
            @Override
            public Cursor apply(Context context, Function<Cursor, UserMedia>[] converters)
            {
                return Queries.listMediaStoreVideoThumbnails(context, converters);
            }
        },
        new BiFunction<Context, Function<Cursor, UserMedia>[], Cursor>()
        {
            @Override
            public Cursor apply(Context context, Function<Cursor, UserMedia>[] converters)
            {
                return Queries.listMediaStoreImageThumbnails(context, converters);
            }
        }
    );

    private UserMediaListAdapter adapter;

    private ViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        getContext();

        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The ViewModel constructor calls getContext(), so it is created here, once the fragment
        // is attached.
        viewModel = new ViewModel();
    }

    @Override
    public void onDestroyView()
    {
        if (adapter != null) {
            adapter.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Paired with stop in onStop.
        viewModel.liveQuery.start();
    }

    @Override
    public void onStop()
    {
        viewModel.liveQuery.stop();

        super.onStop();
    }

    public class ViewModel extends BaseObservable
    {
        /**
         * Starts at 0, so the query installed by the constructor lists videos.
         */
        private int queryIndex;

        final LiveQuery<UserMedia> liveQuery;

        public ViewModel()
        {
            liveQuery = new LiveQuery<>(GalleryFragment.this.getContext());

            // Installs the query for index 0 right away, so liveQuery already has a query when
            // onStart starts it.
            doQueryIndexChanged();
        }

        @Bindable
        public int getQueryIndex()
        {
            return queryIndex;
        }

        /**
         * Setting the current index again does nothing; a new index replaces the query. An index
         * outside 0 to 3 is stored first and then makes QUERY_LIST.get throw
         * IndexOutOfBoundsException.
         */
        public void setQueryIndex(int position)
        {
            if (queryIndex == position) {
                return;
            }

            queryIndex = position;
            doQueryIndexChanged();
        }

        private void doQueryIndexChanged()
        {
            liveQuery.setQuery(QUERY_LIST.get(queryIndex));
        }

        public String[] getQueryNameArray()
        {
            return GalleryFragment.this.getResources().getStringArray(R.array.media_store_live_query_list);
        }
    }
}
