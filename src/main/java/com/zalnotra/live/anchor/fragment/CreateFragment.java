/*
 * Drives the form for creating or editing a live stream. It reads the launching intent to pick a
 * page type and flags, builds three presenters, finds the form views, wires their listeners and
 * fills the form from a held or freshly requested live item. Cover images, products and per-field
 * checks come back through the result-view callbacks. Each callback sets or clears a bit in a
 * shared FormValidityState, and every change to that state re-evaluates whether the submit button
 * is enabled. Lifecycle order matters: onCreate must set pageType, needApprove and the presenters
 * before onViewCreated reads them.
 */
package com.zalnotra.live.anchor.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.android.uikit.view.image.TUrlImageView;
import com.zalnotra.android.utils.NavUtils;
import com.zalnotra.core.view.FontTextView;
import com.zalnotra.live.anchor.base.view.MVPBaseFragment;
import com.zalnotra.live.anchor.model.LiveItem;
import com.zalnotra.live.anchor.model.ProductItem;
import com.zalnotra.live.anchor.presenter.create.ICreatePresenter;
import com.zalnotra.live.anchor.presenter.imageselector.IImageSelectorPresenter;
import com.zalnotra.live.anchor.presenter.product.IProductSelectorPresenter;
import com.zalnotra.live.anchor.view.create.ICreateView;
import com.zalnotra.live.anchor.view.imageselector.IImageSelectorResultView;
import com.zalnotra.live.anchor.view.product.IProductSelectorResultView;
import com.zalnotra.live.anchor.view.widget.CommonDialogFragment;
import com.zalnotra.live.anchor.view.widget.LiveCreateQuestion1Pop;
import com.zalnotra.live.anchor.view.widget.LiveCreateQuestion2Pop;
import com.zalnotra.live.anchor.view.widget.LiveCreateQuestion3Pop;
import com.zalnotra.live.anchor.view.widget.StreamFromPCDialog;
import com.zalnotra.live.anchor.view.widget.TimeSelectorView;
import com.zalnotra.live.anchor.view.widget.ValidateInputBox;
import com.zalnotra.live.slimadapter.SlimAdapter;
import com.zalnotra.live.slimadapter.SlimInjector;
import com.zalnotra.live.slimadapter.viewinjector.IViewInjector;
import com.microsoft.clarity.ba0.h;
import com.microsoft.clarity.ov.c;
import com.sc.lazada.R;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Create fragment
 */

public class CreateFragment extends MVPBaseFragment implements ICreateView, IImageSelectorResultView, IProductSelectorResultView {
    /**
     * The three presenters are built in createPresenters during onCreate, so every view and
     * lifecycle callback after that may use them. The product presenter also owns the list of
     * selected products that submit and the validity checks read.
     */
    public ICreatePresenter createPresenter;
    public IImageSelectorPresenter imageSelectorPresenter;
    public IProductSelectorPresenter productSelectorPresenter;
    /**
     * These boxes are bound in onViewCreated. Several carry both a shown value and a separate data
     * object that submit casts back: an Integer spinner position, or a Long timestamp for the
     * start time.
     */
    public ValidateInputBox screenModeInputBox;
    public ValidateInputBox titleInputBox;
    public ValidateInputBox descriptionInputBox;
    public ValidateInputBox startTimeInputBox;
    public ValidateInputBox locationInputBox;
    public ValidateInputBox equipmentInputBox;
    public ValidateInputBox roomTypeInputBox;
    public ValidateInputBox ipCoverInputBox;

    public ImageView questionIcon1;
    public ImageView questionIcon2;
    public ImageView questionIcon3;
    /**
     * Set in edit mode so that the first PC-streaming selection does not pop the stream-from-PC
     * dialog. showStreamFromPcDialog clears it on use, and fillForm clears it when the item does
     * not stream from a PC.
     */
    public boolean skipPcDialog;
    /**
     * Comes from the needApprove query parameter. When true, the product list is hidden and
     * PRODUCT_FLAG is forced valid after every place that could set it.
     */
    public boolean needApprove;
    /**
     * Both flags are read from intent extras in onCreate and default to false. They decide whether
     * the equipment and room-type spinners are shown at all.
     */
    public boolean canUsePcStreaming;
    public boolean canUseLuckyPrice;
    public TUrlImageView squareCoverImage;
    public View deleteSquareCoverButton;
    public TUrlImageView secondCoverImage;
    public View deleteSecondCoverButton;
    public TUrlImageView jfyCoverImage;
    public View deleteJfyCoverButton;
    public TextView submitButton;
    public RecyclerView productRecyclerView;
    public FontTextView productTitle;
    public View productTitleContent;
    /**
     * Null or empty means no image. The square and 16:9 URLs each drive a validity flag, while the
     * JFY URL has none and never blocks submit.
     */
    public String squareCoverUrl;
    public String secondCoverUrl;
    public String jfyCoverUrl;
    public FormValidityState validState;
    /**
     * Optional start-time string from the intent. onReqLastLive copies it over the fetched item's
     * startTime before filling the form.
     */
    public String appointTime;

    public SlimAdapter productAdapter;

    /**
     * Intent extra key under which the edit flow passes the LiveItem parcelable.
     */
    private static final String ARG_KEY_LIVE_ITEM = "ARG_KEY_LIVE_ITEM";
    /**
     * Defaults to the create-live page. onCreate may switch it to the foreshow page or to any
     * other intent action, which changes which fields are shown and which are required.
     */
    public String pageType ="com.zalnotra.live.create_live";

    /**
     * A single marker object appended after the products so the grid shows an add tile. Its type
     * selects the second injector in setupProductAdapter.
     */
    public Object placeholder = new AddItemPlaceholder();

    public CreateFragment() {
        validState = new FormValidityState();
    }

    /**
     * Must run after onViewCreated has found the views, since every listener and validity mark
     * here reads them.
     */
    public final void bindListeners() {
        // Each cover tap passes the view itself to the image presenter, together with two size
        // numbers. onImageSelected compares that view by identity to route the picked image.
        // Tapping a cover's delete button passes null, which clears its URL and hides the delete
        // button; for the square and 16:9 covers it also marks the field invalid.
        squareCoverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numbers 1 by 1 here and 16 by 9 below line up with the ratio_1_1 and
                // ratio_16_9 fields that fillForm reads for these two covers.
                imageSelectorPresenter.select(squareCoverImage, 1, 1);
            }
        });

        deleteSquareCoverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSquareCoverUrl(null);
            }
        });

        secondCoverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSelectorPresenter.select(secondCoverImage, 16, 9);
            }
        });

        deleteSecondCoverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSecondCoverUrl(null);
            }
        });

        jfyCoverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSelectorPresenter.select(jfyCoverImage, 518, 810);
            }
        });

        deleteJfyCoverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setJfyCoverUrl(null);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read only when every flag is clear. Room type 1 sends the IP cover
                // info and no products; any other room type sends the product list and no IP cover
                // info. The IP cover is also dropped when lucky price is off. Screen mode 1
                // becomes true, and equipment position 0 or 1 becomes 1 or 2. The create-live page
                // sends -1 in place of a start time because that page hides the start-time box.
                if (validState.isFormValid()) {
                    createPresenter.submit(squareCoverUrl, secondCoverUrl, jfyCoverUrl,
                            canUseLuckyPrice && (Integer) roomTypeInputBox.getData() == 1 ? ipCoverImageInfo : null,
                            (Integer) screenModeInputBox.getData() == 1,
                            equipmentInputBox.getSpinnerSelection() + 1,
                            titleInputBox.getValue(),
                            descriptionInputBox.getValue(),
                            pageType.equals("com.zalnotra.live.create_live") ? -1L : (Long) startTimeInputBox.getData(),
                            locationInputBox.getValue(),
                            (Integer) roomTypeInputBox.getData() != 1 ? productSelectorPresenter.getProductItems() : null);
                }
            }
        });

        startTimeInputBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeSelectorView.LiveTimePicker.pick(getActivity(), new TimeSelectorView.LiveTimePicker.OnTimeSelectedListener() {

                    @Override
                    public void onTimeSelected(long timestampMills) {
                        // The text shows month, day and time only, in the device's default time
                        // zone. The exact epoch milliseconds stored as data are what submit sends.
                        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
                        startTimeInputBox.setValue(format.format(new Date(timestampMills)));
                        startTimeInputBox.setData(timestampMills);
                    }

                });
            }

        });
        // Starts with four fields invalid: 2|32|64|256 = 354. The start-time flag is added only on
        // the foreshow page below, and the IP cover flag only once the lucky-price room is chosen.
        // Each mark calls updateSubmitEnabled, which reads submitButton, so these marks cannot
        // come before that view is found.
        validState.markInvalid(FormValidityState.TITLE_FLAG | FormValidityState.SQUARE_COVER_FLAG
                | FormValidityState.SECOND_COVER_FLAG | FormValidityState.PRODUCT_FLAG);
        // Clearing 256 from 354 leaves 98, so the title and both flagged covers are still
        // required.
        if(needApprove){
            validState.markValid(FormValidityState.PRODUCT_FLAG);//他人审批创建，不用填商品
        }
        equipmentInputBox.setOnSpinnerItemSelectedListener(new ValidateInputBox.OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String value) {
                // Position 1 is PC streaming, matching fillForm's mapping. Only that position
                // writes the value and opens the PC dialog; position 0 changes nothing here.
                if (position == 1) {
                    equipmentInputBox.setValue(value);
                    showStreamFromPcDialog();
                }
            }
        });

        roomTypeInputBox.setOnSpinnerItemSelectedListener(new ValidateInputBox.OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String value) {
                // Position 1 is the lucky-price room, since fillForm maps isLuckyPriceRoomType to
                // 1. It hides the product section and frees the product requirement. It requires
                // an IP cover unless one with a non-empty URL is already held.
                if (position == 1) {
                    roomTypeInputBox.setValue(value);
                    ipCoverInputBox.setVisibility(View.VISIBLE);
                    productTitle.setVisibility(View.INVISIBLE);
                    productTitleContent.setVisibility(View.INVISIBLE);
                    productRecyclerView.setVisibility(View.GONE);
                    if (ipCoverImageInfo == null || TextUtils.isEmpty(ipCoverImageInfo.imageUrl)) {
                        validState.markInvalid(FormValidityState.IP_COVER_FLAG);
                    } else {
                        validState.markValid(FormValidityState.IP_COVER_FLAG);
                    }
                    validState.markValid(FormValidityState.PRODUCT_FLAG);
                } else {
                    // Any other room type drops the IP cover requirement. Products are required
                    // only on the create-live and foreshow pages, and only while the presenter's
                    // list is empty.
                    validState.markValid(FormValidityState.IP_COVER_FLAG);
                    ipCoverInputBox.setVisibility(View.GONE);
                    if("com.zalnotra.live.create_live".equals(pageType) || "com.zalnotra.live.create_foreshow".equals(pageType)){
                        productTitle.setVisibility(View.VISIBLE);
                        productTitleContent.setVisibility(View.VISIBLE);
                        productRecyclerView.setVisibility(View.VISIBLE);
                        if(productSelectorPresenter.getProductItems().size()>0)
                            validState.markValid(FormValidityState.PRODUCT_FLAG);//主播来源时，必须选择商品
                        else
                            validState.markInvalid(FormValidityState.PRODUCT_FLAG);//主播来源时，必须选择商品
                    } else
                        validState.markValid(FormValidityState.PRODUCT_FLAG);//商品来源不用填商品
                }
                // Applied last so it overrides both branches above, keeping products hidden and
                // not required however the room type changes.
                if (needApprove) {
                    validState.markValid(FormValidityState.PRODUCT_FLAG);//他人审批创建，不用填商品
                    productTitle.setVisibility(View.INVISIBLE);
                    productTitleContent.setVisibility(View.INVISIBLE);
                    productRecyclerView.setVisibility(View.GONE);
                }

            }
        });

        ipCoverInputBox.setCoverImageEditListener(new ValidateInputBox.OnCoverImageSelectListener() {

            @Override
            public void onCoverImageSelect() {
                // Passes -1 for both numbers instead of a ratio. The result returns through
                // onImageSelected with ipCoverInputBox as tag, and a NOT_FIT outcome returns
                // through imageSelectedResult.
                imageSelectorPresenter.select(ipCoverInputBox, -1, -1);
            }
        });

        // The title box reports its own validity changes straight to validState under TITLE_FLAG,
        // through onValidStateChanged.
        titleInputBox.setOnValidStateChangeListener(FormValidityState.TITLE_FLAG, validState);

        // Only the foreshow page asks for a start time, so only there is the flag set and the box
        // wired to clear it.
        if("com.zalnotra.live.create_foreshow".equals(pageType)){
            validState.markInvalid(FormValidityState.START_TIME_FLAG);
            startTimeInputBox.setOnValidStateChangeListener(FormValidityState.START_TIME_FLAG, validState);
        }

        // Each of the three help icons builds a fresh popup anchored on the tapped icon.
        questionIcon1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LiveCreateQuestion1Pop liveCreateQuestion1Pop = new LiveCreateQuestion1Pop(getActivity());
                liveCreateQuestion1Pop.show(v);
            }
        });

        questionIcon2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LiveCreateQuestion2Pop liveCreateQuestion2Pop = new LiveCreateQuestion2Pop(getActivity());
                liveCreateQuestion2Pop.show(v);
            }
        });

        questionIcon3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LiveCreateQuestion3Pop liveCreateQuestion3Pop = new LiveCreateQuestion3Pop(getActivity());
                liveCreateQuestion3Pop.show(v);
            }
        });
    }

    /**
     * Marker type with no state; the adapter tells it apart from ProductItem by its class.
     */
    public static class AddItemPlaceholder{};

    /**
     * Both item types reuse one layout. A product tile shows its image and a delete button that
     * removes that product through the presenter. The placeholder tile hides the delete button,
     * gets the add background and asks the presenter to add items. Diffing is enabled before the
     * adapter is attached to the given RecyclerView.
     */
    public final void setupProductAdapter(RecyclerView view) {
        final int layoutId = R.layout.item_live_create_live_related_product;

        productAdapter = SlimAdapter.create()
                .register(layoutId, new SlimInjector<ProductItem>() {

                    @Override
                    public void onInject(final ProductItem item, IViewInjector injector, int position) {
                        injector.visibility(R.id.deleteButton, View.VISIBLE)
                                .clicked(R.id.deleteButton, new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        productSelectorPresenter.deleteItem(item);
                                    }
                                })
                                .with(R.id.iconImageView, new IViewInjector.Action<TUrlImageView>() {

                                    @Override
                                    public void action(TUrlImageView view) {
                                        view.setImageUrl(item.getImageUrl());
                                    }
                                });
                    }
                })
                .register(layoutId, new SlimInjector<AddItemPlaceholder>() {

                    @Override
                    public void onInject(AddItemPlaceholder data, IViewInjector injector, int position) {
                        injector.visibility(R.id.deleteButton, View.GONE)
                                .visibility(R.id.iconImageView, View.VISIBLE)
                                .background(R.id.item, R.drawable.lazlive_live_create_image_background)
                                .clicked(R.id.item, new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        productSelectorPresenter.addItems();
                                    }
                                });
                    }
                }).enableDiff().attachTo(view);
    }

    /**
     * Called from onCreate after needApprove is known, because the create presenter receives it at
     * construction. Each presenter gets this fragment as its view.
     */
    public final void createPresenters() {
        createPresenter = new com.microsoft.clarity.tu.a(this, needApprove);
        imageSelectorPresenter = new com.microsoft.clarity.uu.a(this);
        productSelectorPresenter = new com.microsoft.clarity.yu.b(this);
    }

    /**
     * markValid and markInvalid both call this, so the button follows the mask after every change.
     */
    @UiThread
    public final void updateSubmitEnabled() {
        if (validState.isFormValid()) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }
    /**
     * Stores the URL and shows it. Both the square cover flag and the delete button's visibility
     * follow whether the URL is non-empty, so null and empty strings are treated alike.
     */
    @UiThread
    public final void setSquareCoverUrl(String url) {
        squareCoverUrl = url;
        squareCoverImage.setImageUrl(squareCoverUrl);
        if (!TextUtils.isEmpty(squareCoverUrl)) {
            validState.markValid(FormValidityState.SQUARE_COVER_FLAG);
            deleteSquareCoverButton.setVisibility(View.VISIBLE);
        } else {
            validState.markInvalid(FormValidityState.SQUARE_COVER_FLAG);
            deleteSquareCoverButton.setVisibility(View.GONE);
        }
    }

    /**
     * Same as the square cover, except there is no validity flag, so this cover never affects
     * submit.
     */
    @UiThread
    public final void setJfyCoverUrl(String url) {
        jfyCoverUrl = url;
        jfyCoverImage.setImageUrl(jfyCoverUrl);
        if (!TextUtils.isEmpty(jfyCoverUrl)) {
            deleteJfyCoverButton.setVisibility(View.VISIBLE);
        } else {
            deleteJfyCoverButton.setVisibility(View.GONE);
        }
    }

    @UiThread
    public final void setSecondCoverUrl(String url) {
        secondCoverUrl = url;
        secondCoverImage.setImageUrl(secondCoverUrl);
        if (!TextUtils.isEmpty(secondCoverUrl)) {
            validState.markValid(FormValidityState.SECOND_COVER_FLAG);
            deleteSecondCoverButton.setVisibility(View.VISIBLE);
        } else {
            validState.markInvalid(FormValidityState.SECOND_COVER_FLAG);
            deleteSecondCoverButton.setVisibility(View.GONE);
        }
    }

    /**
     * Copies a LiveItem into every field and recomputes the flags that depend on it. Covers go
     * through their setters so flags and delete buttons follow. Screen mode and room type set both
     * the spinner selection and the Integer data that submit reads (landscape gives 1, lucky price
     * gives 1). The start time is shown formatted and stored as epoch milliseconds.
     */
    public final void fillForm(LiveItem item) {
        setSquareCoverUrl(item.ratio_1_1);
        setSecondCoverUrl(item.ratio_16_9);
        setJfyCoverUrl(item.coverImg58);
        int screenMode = item.isLandscape() ? 1 : 0;
        screenModeInputBox.setSpinnerSelection(screenMode);
        screenModeInputBox.setData(screenMode);

        titleInputBox.setValue(item.title);

        descriptionInputBox.setValue(item.intro);
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        startTimeInputBox.setValue(format.format(item.getStartTime()));
        startTimeInputBox.setData(item.getStartTime().getTime());
        locationInputBox.setValue(item.location);
        // Edit mode sets skipPcDialog first, so choosing PC here can leave the flag for
        // showStreamFromPcDialog to consume. A non-PC item clears it so a later manual choice
        // still shows the dialog.
        if (item.isStreamingFromPC()) {
            equipmentInputBox.setSpinnerSelection(1);
        } else {
            skipPcDialog = false;
            equipmentInputBox.setSpinnerSelection(0);
        }

        // The lucky-price room is considered only when that feature is enabled; otherwise the room
        // type spinner is left untouched.
        if (canUseLuckyPrice) {
            if (item.isLuckyPriceRoomType()) {
                // ipBannerInfo is JSON carrying url, width and height. A missing key or bad JSON
                // throws JSONException, which is only logged, leaving the IP cover flag and box as
                // they were.
                if (item.features != null
                        && !TextUtils.isEmpty(item.features.ipBannerInfo)) {
                    try {
                        JSONObject json = new JSONObject(item.features.ipBannerInfo);
                        IImageSelectorResultView.ImageInfo info = new IImageSelectorResultView.ImageInfo();
                        info.imageUrl = json.getString("url");
                        info.width = json.getInt("width");
                        info.height = json.getInt("height");
                        ipCoverImageInfo = info;
                        ipCoverInputBox.setIpCoverImage(info.imageUrl,
                                info.width, info.height);
                        ipCoverInputBox.setVisibility(View.VISIBLE);
                        validState.markValid(FormValidityState.IP_COVER_FLAG);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    validState.markInvalid(FormValidityState.IP_COVER_FLAG);
                }
                // A lucky-price room never needs products.
                validState.markValid(FormValidityState.PRODUCT_FLAG);
            } else {
                if(pageType.equals("com.zalnotra.live.create_live") || pageType.equals("com.zalnotra.live.create_foreshow")) {
                    if(productSelectorPresenter.getProductItems().size()>0)
                        validState.markValid(FormValidityState.PRODUCT_FLAG);//主播来源时，必须选择商品
                    else
                        validState.markInvalid(FormValidityState.PRODUCT_FLAG);//主播来源时，必须选择商品
                }else
                   validState.markValid(FormValidityState.PRODUCT_FLAG);//商品来源，不用填商品
                // Non-lucky rooms follow the same product rule as the room-type listener, and the
                // IP cover box is hidden and its flag cleared.
                validState.markValid(FormValidityState.IP_COVER_FLAG);
                ipCoverInputBox.setVisibility(View.GONE);
            }
            int roomType = item.isLuckyPriceRoomType() ? 1 : 0;
            roomTypeInputBox.setSpinnerSelection(roomType);
            roomTypeInputBox.setData(roomType);
        } else {
            // The same product rule applies when the lucky-price feature is off, and the IP cover
            // flag is left as it was.
            if(pageType.equals("com.zalnotra.live.create_live") || pageType.equals("com.zalnotra.live.create_foreshow")) {
                if(productSelectorPresenter.getProductItems().size()>0)
                    validState.markValid(FormValidityState.PRODUCT_FLAG);//主播来源时，必须选择商品
                else
                    validState.markInvalid(FormValidityState.PRODUCT_FLAG);//主播来源时，必须选择商品
            }else
               validState.markValid(FormValidityState.PRODUCT_FLAG);//商品来源不用填商品
        }
        // As elsewhere, approval by others overrides every product check above.
        if(needApprove){
            validState.markValid(FormValidityState.PRODUCT_FLAG);//他人审批创建，不用填商品
        }

    }

    /**
     * Consumes the skip flag once. The first call after it is set only clears it; later calls show
     * the dialog in the child fragment manager with an EmptyCallback.
     */
    public final void showStreamFromPcDialog() {
        if(skipPcDialog) {
            skipPcDialog = false;
        } else {
            StreamFromPCDialog dlg = StreamFromPCDialog.newInstance(new CommonDialogFragment.EmptyCallback());
            dlg.show(getChildFragmentManager(), null);
        }
    }

    /**
     * Returns the hosting activity, which is null while the fragment is not attached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create, container, false);
    }

    /**
     * Only the NOT_FIT state, compared by ordinal, shows an alert. Its OK listener has an empty
     * body, and every other state is ignored.
     */
    @Override
    @UiThread
    public void imageSelectedResult(int state) {
        if(state == IImageSelectorResultView.ImageSelectState.NOT_FIT.ordinal()){
            c.i(getView().getContext(),
                    R.string.live_create_ip_select_from_album_not_fit_title,
                    R.string.live_create_ip_select_from_album_not_fit_summary,
                    0, R.string.live_action_ok,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).x();
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imageSelectorPresenter != null) {
            imageSelectorPresenter.onDestroy();
        }
    }

    /**
     * Starts loading products once the activity exists. Results come back through onShowProduct,
     * which returns early on pages where no product adapter was set up.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        productSelectorPresenter.initProducts();
    }

    /**
     * Every activity result is passed on unchanged to the product presenter, with its request
     * code, result code and data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        productSelectorPresenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the launching intent before anything else uses pageType or needApprove. For the
     * internal navigation action, the query comes from the data URI, replaced by the decoded
     * __original_url__ parameter when present; a decode failure is logged and the outer URI is
     * kept. needApprove is true only when that parameter is "true", ignoring case. Type 0 switches
     * to the foreshow page, and a non-numeric type is logged and ignored. Any other non-empty
     * action becomes pageType as it is.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            Intent intent = getActivity().getIntent();
            if("com.zalnotra.wireless.action.navigator.INTERNAL_NAVIGATION".equals(intent.getAction())){
                Uri uri = intent.getData();
                if(uri != null){
                    String originalUrl = uri.getQueryParameter("__original_url__");
                    if(!TextUtils.isEmpty(originalUrl)){
                        try {
                            uri = Uri.parse(NavUtils.utf8Decode(originalUrl));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    needApprove = Boolean.parseBoolean(uri.getQueryParameter("needApprove"));
                    // 创建直播页面
                    String anchorLiveType = uri.getQueryParameter("type");
                    if(!TextUtils.isEmpty(anchorLiveType)){
                        try {
                            if(Integer.parseInt(anchorLiveType) == 0){
                                pageType = "com.zalnotra.live.create_foreshow";
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }else if(!TextUtils.isEmpty(intent.getAction())) {
                pageType = intent.getAction();
            }
        }

        // Created here because the create presenter needs needApprove, which was set just above.
        createPresenters();

        // Editing requires a LiveItem extra. Without one the activity is finished, and onCreate
        // returns before the extras and saved state below are read.
        if ("com.zalnotra.live.edit".equals(getActivity().getIntent().getAction())) {
            LiveItem item = getActivity().getIntent().getParcelableExtra(ARG_KEY_LIVE_ITEM);
            if (item == null) {
                getActivity().finish();
                return;
            } else {
                createPresenter.setupItem(item);
                skipPcDialog = true;
            }
        }

        // Read here so that onViewCreated can decide spinner visibility.
        canUsePcStreaming = getActivity().getIntent().getBooleanExtra("CAN_USE_PC_STREAMING", false);
        canUseLuckyPrice = getActivity().getIntent().getBooleanExtra("CAN_USE_LUCKY_PRICE", false);
        appointTime = getActivity().getIntent().getStringExtra("APPOINT_Time");
        // Each presenter restores its own part of the saved bundle, which is null on a fresh
        // start.
        createPresenter.onRestoreInstanceState(savedInstanceState);
        imageSelectorPresenter.onRestoreInstanceState(savedInstanceState);
        productSelectorPresenter.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Each presenter writes its state before the superclass saves the fragment's own.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        createPresenter.onSaveInstanceState(outState);
        imageSelectorPresenter.onSaveInstanceState(outState);
        productSelectorPresenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns RESULT_OK to the caller and closes; nothing happens if the fragment is already
     * detached.
     */
    @Override
    public void onSubmitSuccess(LiveItem liveItem) {
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void onSubmitFailure(String error) {
        h.b(getActivity(), error);
    }

    /**
     * Finds all views first, since bindListeners, fillForm and every validity mark read them. The
     * page type then decides the layout. Create-live hides the start time, foreshow keeps it, and
     * both show a three-column product grid with an adapter. Any other page hides the product
     * section and never builds the adapter, so onShowProduct returns early there.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        squareCoverImage = (TUrlImageView)view.findViewById(R.id.squareCoverImageView);
        deleteSquareCoverButton = view.findViewById(R.id.deleteSquareCoverButton);
        secondCoverImage = (TUrlImageView)view.findViewById(R.id.secondCoverImageView);
        deleteSecondCoverButton = view.findViewById(R.id.deleteSecondCoverButton);
        jfyCoverImage = (TUrlImageView) view.findViewById(R.id.jfyCoverImageView);
        deleteJfyCoverButton = view.findViewById(R.id.deleteJfyCoverButton);
        questionIcon1 = (ImageView) view.findViewById(R.id.questionIcon1);
        questionIcon2 = (ImageView) view.findViewById(R.id.questionIcon2);
        questionIcon3 = (ImageView) view.findViewById(R.id.questionIcon3);
        screenModeInputBox = (ValidateInputBox)view.findViewById(R.id.screenModeInputBox);
        titleInputBox = (ValidateInputBox)view.findViewById(R.id.titleInputBox);
        descriptionInputBox = (ValidateInputBox)view.findViewById(R.id.descriptionInputBox);
        startTimeInputBox = (ValidateInputBox)view.findViewById(R.id.startTimeInputBox);
        locationInputBox = (ValidateInputBox)view.findViewById(R.id.locationInputBox);
        equipmentInputBox = (ValidateInputBox)view.findViewById(R.id.equipment);
        // Both optional spinners are shown only when their intent flags were set in onCreate.
        equipmentInputBox.setVisibility(canUsePcStreaming?View.VISIBLE:View.GONE);
        roomTypeInputBox = (ValidateInputBox)view.findViewById(R.id.roomTypeInputBox);
        roomTypeInputBox.setVisibility(canUseLuckyPrice ? View.VISIBLE : View.GONE);
        ipCoverInputBox = (ValidateInputBox) view.findViewById(R.id.ipCoverInputBox);
        submitButton = (TextView)view.findViewById(R.id.submitButton);
        productRecyclerView = (RecyclerView)view.findViewById(R.id.productRecyclerView);
        productTitle = (FontTextView) view.findViewById(R.id.productTitle);
        productTitleContent = view.findViewById(R.id.productTitleContent);
        // Clearing all products asks for confirmation first, and only the positive button clears
        // them.
        view.findViewById(R.id.clearBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c.i(getView().getContext(),
                        R.string.live_delete_all_itemns_title,
                        R.string.live_delete_all_itemns_summary,
                        R.string.live_action_cancel,
                        R.string.live_action_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    if (productSelectorPresenter != null) {
                                        productSelectorPresenter.clearAllItems();
                                    }
                                }
                            }
                        }
                ).x();
            }
        });

        if("com.zalnotra.live.create_live".equals(pageType)) {
            startTimeInputBox.setVisibility(View.GONE);
            submitButton.setText(R.string.live_create_submit_button_start_live_video);

            GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 3);
            productRecyclerView.setLayoutManager(linearLayoutManager);
            setupProductAdapter(productRecyclerView);
        } else if("com.zalnotra.live.create_foreshow".equals(pageType)) {
            submitButton.setText(R.string.live_create_submit_button_create_foreshow);
            GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 3);
            productRecyclerView.setLayoutManager(linearLayoutManager);
            setupProductAdapter(productRecyclerView);
        } else {
            productTitle.setVisibility(View.INVISIBLE);
            productTitleContent.setVisibility(View.INVISIBLE);
            productRecyclerView.setVisibility(View.GONE);
            submitButton.setText(getString(R.string.lazlive_anchor_submit));
        }
        // Approval by others hides the product section on every page type.
        if (needApprove) {
            productTitle.setVisibility(View.INVISIBLE);
            productTitleContent.setVisibility(View.INVISIBLE);
            productRecyclerView.setVisibility(View.GONE);
        }
        bindListeners();
        // If the presenter already holds a live item, the form is filled at once. Otherwise the
        // last live is requested and arrives through onReqLastLive.
        LiveItem liveItem = createPresenter.getCurrentLiveItem();
        if (liveItem != null) {
            fillForm(liveItem);
        } else {
            createPresenter.reqLastLive();
        }
        // Sets the button from the mask built by bindListeners and fillForm.
        updateSubmitEnabled();
    }

    // Bit mask of form fields that are currently invalid; submit is enabled only when it is empty.
    public class FormValidityState implements ValidateInputBox.OnValidStateChangeListener{
        /**
         * Each flag is its own power of two, so several combine with | into the mask and clear
         * independently with & ~.
         */
        public static final int TITLE_FLAG = 2;
        public static final int START_TIME_FLAG = 8;
        public static final int SQUARE_COVER_FLAG = 32;
        public static final int SECOND_COVER_FLAG = 64;
        public static final int IP_COVER_FLAG = 128;
        public static final int PRODUCT_FLAG = 256;

        public int invalidMask;

        public FormValidityState() {
            invalidMask = 0;
        }

        public final void markValid(int flag) {
            // Clearing a bit that is not set leaves the mask unchanged (98 & ~256 stays 98), so
            // repeated marks change nothing.
            invalidMask = invalidMask & ~flag;
            updateSubmitEnabled();
        }

        public final void markInvalid(int flag) {
            invalidMask = invalidMask | flag;
            updateSubmitEnabled();
        }

        public final boolean isFormValid() {
            return invalidMask == 0;
        }

        /**
         * A box registered with a flag reports its state here, and the matching bit is cleared or
         * set.
         */
        @Override
        public void onValidStateChanged(int flag, boolean valid) {
            if (valid) {
                markValid(flag);
            } else {
                markInvalid(flag);
            }
        }
    }

    /**
     * Seeds the product presenter with the last live's products. It then applies the optional
     * appointTime override, hands the item to the create presenter and fills the form from it.
     */
    @Override
    public void onReqLastLive(LiveItem liveItem, List<ProductItem> items) {
        if (productSelectorPresenter != null) {
            productSelectorPresenter.setItems(items);
        }

        if (createPresenter != null) {
            if(!TextUtils.isEmpty(appointTime)){
                liveItem.startTime = appointTime;
            }
            createPresenter.setupItem(liveItem);
            fillForm(liveItem);
            updateSubmitEnabled();
        }
    }

    /**
     * Copies the list so the placeholder can be appended without changing the caller's list;
     * server results get no add tile. The product flag is set from the real product count, not the
     * tile count, so the placeholder never counts as a product.
     */
    @Override
    public void onShowProduct(List<ProductItem> result, boolean fromServer) {
        if (productAdapter == null) {
            return;
        }
        List temp = new ArrayList(result);
        if(!fromServer) {
            temp.add(placeholder);
        }
        productAdapter.updateData(temp);
        if(result!=null && result.size()>0)
            validState.markValid(FormValidityState.PRODUCT_FLAG);//主播来源时，必须选择商品
        else
            validState.markInvalid(FormValidityState.PRODUCT_FLAG);//主播来源时，必须选择商品
        // Neither an approval by others nor a lucky price room needs products.
        if(needApprove || canUseLuckyPrice && (Integer) roomTypeInputBox.getData() == 1){
            validState.markValid(FormValidityState.PRODUCT_FLAG);//他人审批创建，不用填商品
        }
    }

    /**
     * The IP cover held for submit. It is replaced only by a selection with a non-empty URL or by
     * fillForm, and is never cleared here.
     */
    public IImageSelectorResultView.ImageInfo ipCoverImageInfo;
    /**
     * Routes a picked image by comparing the tag by identity with the views passed to the image
     * presenter. The parameter shadows the field of the same name, so this. is needed to store it.
     * An IP cover result without a URL marks the flag invalid while keeping the previous field
     * value.
     */
    @Override
    public void onImageSelected(Object tag, String imgUrl, IImageSelectorResultView.ImageInfo ipCoverImageInfo){
        if(tag == squareCoverImage){
            setSquareCoverUrl(imgUrl);
        }else if(tag == secondCoverImage){
            setSecondCoverUrl(imgUrl);
        } else if (tag == ipCoverInputBox) {
            if (ipCoverImageInfo != null && !TextUtils.isEmpty(ipCoverImageInfo.imageUrl)) {
                this.ipCoverImageInfo = ipCoverImageInfo;
                ipCoverInputBox.setIpCoverImage(ipCoverImageInfo.imageUrl,
                        ipCoverImageInfo.width, ipCoverImageInfo.height);
                validState.markValid(FormValidityState.IP_COVER_FLAG);
            } else {
                validState.markInvalid(FormValidityState.IP_COVER_FLAG);
            }
        } else if(tag == jfyCoverImage) {
            setJfyCoverUrl(imgUrl);
        }
    }

}
