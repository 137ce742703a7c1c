package com.global.seller.center.middleware.ui.view.popup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** The photo picker's album list, shown under the title's album name; a tap picks an album. */
public class AlbumPopupWindow {
    public final List<com.microsoft.clarity.wl.a> albums = new ArrayList<>();
    public final PopupWindow popupWindow;
    public final ArrayAdapter<com.microsoft.clarity.wl.a> listAdapter;
    public final View anchor;
    public String selectedAlbum;

    public AlbumPopupWindow(Activity activity, View anchor, String selectedAlbum, AlbumSelectedCallback callback) {
        this.anchor = anchor;
        this.selectedAlbum = selectedAlbum;
        ListView listView = new ListView(activity);
        listAdapter = new ArrayAdapter<com.microsoft.clarity.wl.a>(activity, android.R.layout.simple_list_item_1, albums) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                com.microsoft.clarity.wl.a album = getItem(position);
                view.setText(album.a() + " (" + album.b() + ")");
                view.setSelected(album.a().equals(AlbumPopupWindow.this.selectedAlbum));
                return view;
            }
        };
        listView.setAdapter(listAdapter);
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            this.selectedAlbum = albums.get(position).a();
            popupWindow.dismiss();
            callback.onClicked(this.selectedAlbum);
        });
    }

    public void show() {
        popupWindow.showAsDropDown(anchor);
    }

    /** Moves the shown popup down by the offset from its anchor. */
    public void setVerticalOffset(int offset) {
        popupWindow.update(anchor, 0, offset, -1, -1);
    }

    public void clearAlbums() {
        albums.clear();
    }

    public void setSelectedAlbum(String albumName) {
        selectedAlbum = albumName;
    }

    /** False when an album of that name is already listed. */
    public boolean addAlbum(com.microsoft.clarity.wl.a album) {
        for (com.microsoft.clarity.wl.a each : albums) {
            if (each.a().equals(album.a())) {
                return false;
            }
        }
        return albums.add(album);
    }

    public void sortAlbums(Comparator<com.microsoft.clarity.wl.a> comparator) {
        Collections.sort(albums, comparator);
    }

    public void refresh() {
        listAdapter.notifyDataSetChanged();
    }
}
