/*
 * Hosts a screen where the user's keyword chips and current text feed generation requests through
 * GPTGeneratePresenter, and a returned text can be kept and handed back to the caller. onCreate
 * binds the layout, wires listeners, then reads intent extras (a previous result or preset
 * keywords) and asks the presenter for the token balance shown in the guide card. The generate
 * button sends the keyword list, split by the presenter into user-added and preset groups, and the
 * answer arrives in afterGenerate. The three action buttons rewrite the current text and show the
 * answer in a bottom sheet whose keep button copies it in. State shared across these paths lives
 * in fields: keywords, tone, outLang, type and the latest accepted resultInfo, which the save menu
 * item returns as lastPageResultInfo.
 */
package com.sc.lazada.addproduct.bean.revamp.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;

import com.global.seller.center.globalui.tooltip.TooltipPopup;
import com.global.seller.center.middleware.ui.base.ViewBindingCompatActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.l00.d2;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.ye.a;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.bean.revamp.adapter.GTPAdvanceSettingAdapter;
import com.sc.lazada.addproduct.bean.revamp.dto.GPTSuggestKeywordsItemDto;
import com.sc.lazada.addproduct.bean.revamp.dto.GptAdvanceSettingItem;
import com.sc.lazada.addproduct.bean.revamp.dto.GptBalanceResult;
import com.sc.lazada.addproduct.bean.revamp.dto.GptGenerateResultInfo;
import com.sc.lazada.addproduct.bean.revamp.presenter.GPTGeneratePresenter;
import com.sc.lazada.addproduct.databinding.ActivityGptGenerateBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements its own click listener, the content view's selection callback and both presenter
 * callbacks, so the presenter and views call back into this instance directly.
 */
public class GPTGenerateActivity extends ViewBindingCompatActivity<ActivityGptGenerateBinding>
        implements View.OnClickListener, GPTGenerateContentView.ISelectTextCallback,
                   GPTGeneratePresenter.IGptBalanceCallback, GPTGeneratePresenter.IGptGenerateCallback {


    /**
     * Created in initData, after initView has wired the listeners; listener bodies read it only
     * when clicked, which happens after onCreate returns.
     */
    public GPTGeneratePresenter presenter;
    /**
     * Preset entries carry both a name and a value from the intent map, while entries from
     * addKeyword set only value. addKeyword appends here but inserts its chip first, so list order
     * and chip order differ until refreshKeywordViews rebuilds from the list.
     */
    public List<GPTSuggestKeywordsItemDto> keywords;

    /**
     * Codes sent to presenter.rewriteContent and switched on in handleGenerateResult to pick which
     * button's label titles the result dialog.
     */
    public static final int ACTION_SUMMARY = 1;
    public static final int ACTION_TITLE = 2;
    public static final int ACTION_REWRITE = 3;

    /**
     * tone, outLang and type are the numeric codes sent with every presenter request; tone and
     * outLang change only through saveAdvanceSettings, and type comes from the gpt_field_type
     * extra and decides getPageType.
     */
    public int tone = 1;
    public int outLang = 1;
    public int type = 1;

    // Values picked in the advanced settings dialog, applied on save
    public int tempTone = 1;
    /**
     * Both temp fields are reset from tone and outLang each time the settings dialog is bound, so
     * closing without saving leaves the applied values as they were.
     */
    public int tempOutLang = 1;
    /**
     * Last result accepted, either from afterGenerate or the result dialog's keep button; while
     * null, the save item finishes without setting a result.
     */
    public GptGenerateResultInfo resultInfo;

    /**
     * Order matters: binding exists only after bindContentView, and initView must run before
     * initData because initData fills the keyword flow, guide card and content text.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColorCompat(Color.TRANSPARENT);
        setLightStatusBars(true);
        ActivityGptGenerateBinding binding = ActivityGptGenerateBinding.inflate(getLayoutInflater());
        bindContentView(binding);

        // Makes the toolbar the action bar so the save item inflated in onCreateOptionsMenu
        // appears in it.
        setSupportActionBar(binding.toolbar);
        initView();
        initData();
    }

    /**
     * The keyword list is created here, so it is empty before this runs. A previous result takes
     * precedence: when lastPageResultInfo is present, PreSupposeKeyWord is ignored even if it was
     * also sent.
     */
    public final void initData() {
        keywords = new ArrayList<>();
        if (getIntent() != null) {
            Map<String, String> preSupposeKeyWords =
                    (Map<String, String>) getIntent().getSerializableExtra("PreSupposeKeyWord");
            type = getIntent().getIntExtra("gpt_field_type", 1);
            GptGenerateResultInfo lastResultInfo = (GptGenerateResultInfo) getIntent().getSerializableExtra("lastPageResultInfo");
            if (lastResultInfo != null) {
                // The earlier result restores its own keyword map, the token gauge and the text,
                // so reopening the screen with it continues from the last session's state.
                loadKeywords(lastResultInfo.gptCurrentKeyWords);
                updateTokenUsage(lastResultInfo);
                fillInputText(lastResultInfo);
            } else if (preSupposeKeyWords != null) {
                loadKeywords(preSupposeKeyWords);
            }
        }
        // The balance query runs after keywords are loaded; its answer in queryBalanceCallback
        // decides the guide card's visibility and refills it, after updateTokenUsage may already
        // have set it.
        presenter = new GPTGeneratePresenter(this);
        presenter.queryBalance(this);
    }

    /**
     * Appends rather than replaces: each map entry becomes one item with the key as name and the
     * mapped value as value, then the whole flow is rebuilt. Chip order follows the key set's
     * iteration order, so it depends on the map type sent in. A null map changes nothing.
     */
    public final void loadKeywords(Map<String, String> preSupposeKeyWords) {
        if (preSupposeKeyWords == null) {
            return;
        }
        for (String name : preSupposeKeyWords.keySet()) {
            GPTSuggestKeywordsItemDto keywordsItemDto = new GPTSuggestKeywordsItemDto();
            keywordsItemDto.name = name;
            keywordsItemDto.value = preSupposeKeyWords.get(name);
            keywords.add(keywordsItemDto);
        }
        refreshKeywordViews(keywords);
    }
    public final void initView() {
        binding.suggestFlow.setHorizontalSpacing(DisplayMetricsUtil.dpToPx(7));
        binding.suggestFlow.setVerticalSpacing(DisplayMetricsUtil.dpToPx(7));

        // Each action button passes itself and a fixed code, and handleGenerateResult maps the
        // code back to the same button for the dialog title, so changing a pairing here needs the
        // matching switch case changed too. Example: rephraseAction sends ACTION_SUMMARY (1), and
        // case 1 reads rephraseAction's label.
        binding.extendAction.setOnClickListener(view -> onActionClicked(binding.extendAction, ACTION_REWRITE));
        binding.rephraseAction.setOnClickListener(view -> onActionClicked(binding.rephraseAction, ACTION_SUMMARY));
        binding.simplifyAction.setOnClickListener(view -> onActionClicked(binding.simplifyAction, ACTION_TITLE));
        // The remaining clicks go to onClick, which tells them apart by view identity.
        binding.suggestKeywordAddNew.setOnClickListener(this);
        binding.contentText.setSelectListener(this);
        binding.advancedSetting.setOnClickListener(this);
        binding.generateAction.setOnClickListener(this);
    }

    /**
     * Logs a click event carrying the action code, then starts the request. recordRequestTime
     * stores a start time in the presenter that afterGenerate reads; this path instead measures
     * its duration from the timestamp taken in requestGenerate.
     */
    public final void onActionClicked(TextView actionView, int actionCode) {
        presenter.recordRequestTime();
        Map<String, String> args = new HashMap<>();
        args.put("actionCode", "" + actionCode);
        args.putAll(presenter.buildSpmParams(d2.B0));
        trackEvent(1, "page_gpt_generate_click_generate_action", args);

        requestGenerate(actionCode);
    }

    /**
     * Sends the visible content text with the current tone, language and field type. requestTime
     * is captured by the lambda, so the duration logged in handleGenerateResult belongs to this
     * request even if another one starts meanwhile. Loading shown here is hidden first thing in
     * handleGenerateResult.
     */
    public final void requestGenerate(int actionCode) {
        showLoading();
        long requestTime = System.currentTimeMillis();
        presenter.rewriteContent(
                (success, resultInfo, reason) -> handleGenerateResult(requestTime, actionCode, success, resultInfo, reason), tone, outLang, type, actionCode,
                binding.contentText.getText().toString());
    }

    /**
     * Hides loading, logs a completion event, then on failure shows the error text followed by
     * reason and stops; on success refreshes the token gauge and opens the result dialog titled
     * with the label of the button that sent actionCode.
     */
    private void handleGenerateResult(long presentTime, int actionCode, boolean success, GptGenerateResultInfo resultInfo, String reason) {
        hideLoading();
        // Tracking errors are swallowed so a logging failure cannot stop the result from being
        // shown.
        try {
            // Wall-clock duration in milliseconds; for example a request sent at 1000 and answered
            // at 3500 logs 2500.
            long n = System.currentTimeMillis() - presentTime;
            Map<String, String> param = new HashMap<>();
            param.put("actionCode", "" + actionCode);
            param.put("generateTime", "" + n);
            param.put("tone", "" + tone);
            param.put("lang", "" + outLang);
            param.put("success", "" + success);
            param.putAll(presenter.buildSpmParams(d2.C0));
            trackEvent(1, "page_gpt_generate_generate_action_done", param);
        } catch (Exception e) {
        }
        if (!success) {
            // reason is appended right after the localized message, with no separator added here.
            ToastHelper.showToast(this, getString(AddProductResources.StringRes2.product_listing_gpt_generate_error) + reason);
            return;
        }
        updateTokenUsage(resultInfo);
        switch (actionCode) {
            case ACTION_SUMMARY:
                showResultDialogSafely(binding.rephraseAction.getText().toString(), resultInfo);
                break;
            case ACTION_TITLE:
                showResultDialogSafely(binding.simplifyAction.getText().toString(), resultInfo);
                break;
            case ACTION_REWRITE:
                showResultDialogSafely(binding.extendAction.getText().toString(), resultInfo);
                break;
            // An unknown code still updates the token gauge but opens no dialog.
            default:
                break;
        }

    }

    /**
     * A dialog needs a live activity window, so nothing is shown once the activity is finishing or
     * destroyed. runOnUiThread runs the dialog at once when already on the main thread and posts
     * it otherwise.
     */
    public final void showResultDialogSafely(String title, GptGenerateResultInfo resultInfo) {
        if (!isFinishing() && !isDestroyed()) {
            runOnUiThread(() -> showResultDialog(title, resultInfo));
        }
    }

    /**
     * The guide card is shown with max and used token counts only when the query succeeded with a
     * non-null result; any failure hides the card and reason is not shown.
     */
    @Override
    public void queryBalanceCallback(boolean success, GptBalanceResult gptBalanceResult, String reason) {
        if (success && gptBalanceResult != null) {
            binding.guideCard.setVisibility(View.VISIBLE);
            binding.guideCard.setShowLimit(gptBalanceResult.maxTokenCount, gptBalanceResult.usedTokenCount);
        } else {
            binding.guideCard.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the three views registered with this in initView, each logging its own click event
     * before acting; any other view is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.suggestKeywordAddNew) {
            trackEvent(1, "page_gpt_generate_click_add_keywords", presenter.buildSpmParams(d2.y0));
            showAddKeywordDialog();
        } else if (v == binding.advancedSetting) {
            trackEvent(1, "page_gpt_generate_click_set_advance", presenter.buildSpmParams(d2.A0));
            showAdvanceSettingDialog();
        } else if (v == binding.generateAction) {
            trackEvent(1, "page_gpt_generate_click_generate_button", presenter.buildSpmParams(d2.D0));
            generateContent();
        }
    }



    /**
     * Unlike the action buttons, this does not pass the content text: it sends the keyword list
     * split by the presenter into user-added and preset groups. The answer comes back through
     * afterGenerate, which reads the start time recorded here.
     */
    public final void generateContent() {
        showLoading();
        presenter.recordRequestTime();
        presenter.generateContent(type, tone, outLang, presenter.getUserAddedKeywords(keywords), presenter.getPreSuggestedKeywords(keywords), this);
    }

    /**
     * Rebuilds the flow from scratch in list order, skipping null items and items with an empty
     * value, so such an item stays in the list and in the counts sent by afterGenerate but gets no
     * chip.
     */
    public final void refreshKeywordViews(List<GPTSuggestKeywordsItemDto> keywords) {
        binding.suggestFlow.removeAllViews();
        for (int i = 0; i < keywords.size(); i++) {
            if (keywords.get(i) == null || TextUtils.isEmpty(keywords.get(i).value)) {
                continue;
            }
            View generateKeywordView = createKeywordView(keywords.get(i));
            binding.suggestFlow.addView(generateKeywordView);
        }
    }

    /**
     * The new item has only value set. It is appended to the list but its chip is inserted first
     * in the flow, so new keywords appear first until the next full refresh. Duplicates are not
     * checked.
     */
    public final void addKeyword(String value) {
        GPTSuggestKeywordsItemDto item = new GPTSuggestKeywordsItemDto();
        item.value = value;
        keywords.add(item);
        View generateKeywordView = createKeywordView(item);
        binding.suggestFlow.addView(generateKeywordView, 0);
        trackEvent(1, "page_gpt_generate_added_custom_keywords", presenter.buildSpmParams(d2.z0));
    }

    /**
     * Matches by display text, not identity, and removes only the first match: with two chips
     * showing the same text, deleting either removes the earlier list entry. The rebuild
     * afterwards also restores list order in the flow.
     */
    public final void removeKeyword(GPTSuggestKeywordsItemDto keyword) {
        if (keyword == null) {
            return;
        }
        for (int i = 0; i < keywords.size(); i++) {
            if (TextUtils.equals(keywords.get(i).obtainDisplayContent(), keyword.obtainDisplayContent())) {
                keywords.remove(i);
                break;
            }
        }
        refreshKeywordViews(keywords);
    }

    /**
     * The chip is inflated without a parent, so it takes layout params from the flow when added.
     * Only user-added items get a visible delete button; preset items are drawn in the selected
     * state instead.
     */
    public final View createKeywordView(GPTSuggestKeywordsItemDto data) {
        View view = LayoutInflater.from(this).inflate(AddProductResources.LayoutRes2.widget_gpt_suggest_keyword_view, null);
        TextView text = view.findViewById(AddProductResources.IdRes2.gpt_generate_suggest_item_text);
        View deleteButton = view.findViewById(AddProductResources.IdRes2.gpt_generate_suggest_item_delete);
        text.setText(data.obtainDisplayContent());
        deleteButton.setOnClickListener(v -> onKeywordDeleteClick(data, v));
        deleteButton.setVisibility(data.obtainUserAdded()?View.VISIBLE:View.GONE);
        view.setSelected(!data.obtainUserAdded());

        return view;
    }

    /**
     * The lambda binds the chip's own item, so removeKeyword gets that item's data; the clicked
     * view is not needed.
     */
    private void onKeywordDeleteClick(GPTSuggestKeywordsItemDto d, View v) {
        removeKeyword(d);
    }

    /**
     * Page appearance tracking carries only the page type.
     */
    @Override
    public Map<String, String> getPageAppearArgs() {
        Map<String, String> args = new HashMap<>();
        args.put("type", getPageType());
        return args;
    }

    /**
     * A null result changes nothing; unlike queryBalanceCallback, this never changes the card's
     * visibility.
     */
    public final void updateTokenUsage(GptGenerateResultInfo resultInfo) {
        if (resultInfo == null) {
            return;
        }
        binding.guideCard.setShowLimit(resultInfo.maxTokenCount, resultInfo.usedTokenCount);
    }

    /**
     * Replaces the whole content text with gptText; result must not be null.
     */
    public final void fillInputText(GptGenerateResultInfo result) {
        binding.contentText.setText(result.gptText);
    }

    /**
     * The view is bound before setContentView. The sheet container is then found by the bottom
     * sheet id and made transparent so the inflated layout's own background shows.
     */
    private void showResultDialog(String action, GptGenerateResultInfo result) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        final View view = LayoutInflater.from(this).inflate(AddProductResources.LayoutRes2.dialog_gpt_action, null);
        bindResultDialog(view, dialog, action, result);
        dialog.setContentView(view);
        View sheet = dialog.getWindow().findViewById(AddProductResources.IdRes2.design_bottom_sheet);
        sheet.setBackgroundColor(Color.TRANSPARENT);
        dialog.show();
    }

    /**
     * Quit and close both only dismiss; keep applies the result. When gptText is null the count
     * label keeps its layout text.
     */
    public final void bindResultDialog(View rootView, BottomSheetDialog dialog, String action, GptGenerateResultInfo result) {
        View quitButton = rootView.findViewById(AddProductResources.IdRes2.gpt_action_dialog_quit);
        View closeButton = rootView.findViewById(AddProductResources.IdRes2.gpt_action_dialog_close);
        TextView title = rootView.findViewById(AddProductResources.IdRes2.gpt_action_dialog_title);
        TextView contentText = rootView.findViewById(AddProductResources.IdRes2.gpt_action_dialog_suggestion_content);
        TextView numText = rootView.findViewById(AddProductResources.IdRes2.gpt_action_dialog_suggest_word_num);
        View keepButton = rootView.findViewById(AddProductResources.IdRes2.gpt_action_dialog_keep_bt);

        title.setText(action);
        quitButton.setOnClickListener(v -> dialog.dismiss());
        closeButton.setOnClickListener(v -> dialog.dismiss());
        contentText.setText(result.gptText);
        if (result.gptText != null) {
            // The format string gets one argument, the UTF-16 length of the text, for example 120
            // for a 120-character answer.
            numText.setText(String.format(getString(AddProductResources.StringRes2.product_listing_gpt_generate_action_characters),
                    result.gptText.length()));
        }
        keepButton.setOnClickListener(v -> applyResult(result, dialog, v));
    }

    /**
     * Keeping stores the result for the save item and replaces the content text, so a following
     * action button request works on the accepted text.
     */
    private void applyResult(GptGenerateResultInfo result, BottomSheetDialog dialog, View v) {
        resultInfo = result;
        fillInputText(result);
        dialog.dismiss();
    }

    /**
     * Same lifecycle guard as showResultDialogSafely, since the dialog needs a live window.
     */
    public final void showAddKeywordDialog() {
        if (!isFinishing() && !isDestroyed()) {
            BottomSheetDialog dialog = new BottomSheetDialog(this);
            final View view = LayoutInflater.from(this).inflate(AddProductResources.LayoutRes2.dialog_gpt_add_keywords, null);
            bindAddKeywordDialog(view, dialog);
            dialog.setContentView(view);
            View sheet = dialog.getWindow().findViewById(AddProductResources.IdRes2.design_bottom_sheet);
            sheet.setBackgroundColor(Color.TRANSPARENT);
            dialog.show();
        }
    }

    /**
     * Focus goes to the input at once; the text is read only when save is pressed.
     */
    public final void bindAddKeywordDialog(View rootView, BottomSheetDialog dialog) {
        View saveButton = rootView.findViewById(AddProductResources.IdRes2.gpt_add_key_dialog_save);
        View quitButton = rootView.findViewById(AddProductResources.IdRes2.gpt_add_key_dialog_quit);
        EditText editText = rootView.findViewById(AddProductResources.IdRes2.gpt_add_key_dialog_input);
        editText.requestFocus();
        quitButton.setOnClickListener(v -> dialog.dismiss());
        saveButton.setOnClickListener(v -> confirmAddKeyword(editText, dialog, v));
    }

    /**
     * Null or empty input just closes the dialog. Whitespace-only text is not empty for
     * TextUtils.isEmpty, so it is added as a keyword unchanged.
     */
    private void confirmAddKeyword(EditText editText, BottomSheetDialog dialog, View v) {
        if (editText.getText() == null) {
            dialog.dismiss();
            return;
        }
        String text = editText.getText().toString();
        if (TextUtils.isEmpty(text)) {
            dialog.dismiss();
            return;
        }
        addKeyword(text);
        dialog.dismiss();
    }

    /**
     * type 1 maps to highlights and any other value to description; for example gpt_field_type 2
     * gives description. Every tracking event carries this value.
     */
    public String getPageType() {
        return type == 1 ? "highlights" : "description";
    }

    /**
     * Same lifecycle guard and transparent sheet setup as the other bottom sheets.
     */
    public final void showAdvanceSettingDialog() {
        if (!isFinishing() && !isDestroyed()) {
            BottomSheetDialog dialog = new BottomSheetDialog(this);
            final View view = LayoutInflater.from(this).inflate(AddProductResources.LayoutRes2.dialog_gpt_advance_setting, null);
            bindAdvanceSettingDialog(view, dialog);
            dialog.setContentView(view);
            View sheet = dialog.getWindow().findViewById(AddProductResources.IdRes2.design_bottom_sheet);
            sheet.setBackgroundColor(Color.TRANSPARENT);
            dialog.show();
        }
    }

    /**
     * Copies the applied values into the temp fields first, so picks from an earlier unsaved
     * dialog are dropped. Menus write only the temp fields and labels; tone and outLang change
     * only on save.
     */
    public final void bindAdvanceSettingDialog(View rootView, BottomSheetDialog dialog) {
        tempTone = tone;
        tempOutLang = outLang;
        View toneSpinner = rootView.findViewById(AddProductResources.IdRes2.ton_of_voice_spinner);
        View langSpinner = rootView.findViewById(AddProductResources.IdRes2.output_lang_spinner);
        TextView toneText = rootView.findViewById(AddProductResources.IdRes2.ton_of_voice_value);
        TextView langText = rootView.findViewById(AddProductResources.IdRes2.output_lang_value);
        View saveButton = rootView.findViewById(AddProductResources.IdRes2.gpt_advance_setting_save);
        View quitButton = rootView.findViewById(AddProductResources.IdRes2.gpt_action_dialog_quit);
        View closeButton = rootView.findViewById(AddProductResources.IdRes2.gpt_action_dialog_close);
        toneSpinner.setOnClickListener(v -> showToneMenu(toneText, toneSpinner, v));
        langSpinner.setOnClickListener(v -> showLangMenu(langText, langSpinner, v));
        saveButton.setOnClickListener(v -> saveAdvanceSettings(dialog, v));
        quitButton.setOnClickListener(v -> dialog.dismiss());
        closeButton.setOnClickListener(v -> dialog.dismiss());
        toneText.setText(presenter.getToneOfVoiceLabel(tone));
        langText.setText(presenter.getOutputLanguageLabel(outLang));
    }

    /**
     * A new popup and adapter are built on each click, filled with the presenter's tone options
     * and anchored to the spinner row.
     */
    private void showToneMenu(TextView valueView, View anchor, View v) {
        ListPopupWindow menu = new ListPopupWindow(this);
        GTPAdvanceSettingAdapter adapter = new GTPAdvanceSettingAdapter();
        adapter.setData(presenter.getToneOfVoiceOptions());
        menu.setAdapter(adapter);
        menu.setOnItemClickListener((parent, itemView, position, id) -> onToneSelected(valueView, menu, parent, itemView, position, id));
        menu.setAnchorView(anchor);
        menu.show();
    }

    /**
     * Reads the item from the adapter at position; a null item leaves the menu open and nothing
     * changed.
     */
    private void onToneSelected(TextView valueView, ListPopupWindow menu, AdapterView<?> parent, View itemView, int position, long id) {
        GptAdvanceSettingItem item = (GptAdvanceSettingItem) parent.getAdapter().getItem(position);
        if (item == null) {
            return;
        }
        valueView.setText(item.label);
        tempTone = item.value;
        menu.dismiss();
    }

    /**
     * Same as showToneMenu, but with the presenter's output language options.
     */
    private void showLangMenu(TextView valueView, View anchor, View v) {
        ListPopupWindow menu = new ListPopupWindow(this);
        GTPAdvanceSettingAdapter adapter = new GTPAdvanceSettingAdapter();
        adapter.setData(presenter.getOutputLanguageOptions());
        menu.setAdapter(adapter);
        menu.setOnItemClickListener((parent, itemView, position, id) -> onLangSelected(valueView, menu, parent, itemView, position, id));
        menu.setAnchorView(anchor);
        menu.show();
    }

    /**
     * Same as onToneSelected, but records the language code in tempOutLang.
     */
    private void onLangSelected(TextView valueView, ListPopupWindow menu, AdapterView<?> parent, View itemView, int position, long id) {
        GptAdvanceSettingItem item = (GptAdvanceSettingItem) parent.getAdapter().getItem(position);
        if (item == null) {
            return;
        }
        valueView.setText(item.label);
        tempOutLang = item.value;
        menu.dismiss();
    }

    /**
     * Applies both picks together; the new values reach the next request, and results already
     * shown are not regenerated.
     */
    private void saveAdvanceSettings(BottomSheetDialog dialog, View v) {
        tone = tempTone;
        outLang = tempOutLang;
        dialog.dismiss();
    }

    /**
     * Builds an auto-dismissing tooltip on anchor using the action tooltip text and layout.
     */
    public final void showActionTooltip(View anchor) {
        new TooltipPopup.Builder(anchor).setMovementMethod(a.getInstance()).setAutoDismiss(true)
                .setMessage(getString(AddProductResources.StringRes2.product_listing_gpt_generate_action_tooltip))
                .setLayoutRes(AddProductResources.LayoutRes2.gpt_generate_action_tooltip).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(AddProductResources.MenuRes2.product_gpt_save_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Save logs a click and always finishes; RESULT_OK with lastPageResultInfo is set only when a
     * result was accepted or generated, otherwise the caller gets the platform's default result.
     * initData reads the same extra key, so sending it back in on the next launch restores state.
     * Other items return false as unhandled.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == AddProductResources.IdRes2.item_gpt_save) {
            trackEvent(1, "page_gpt_generate_click_save_button", presenter.buildSpmParams(d2.F0));
            if (resultInfo == null) {
                finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra("lastPageResultInfo", resultInfo);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
            return true;
        }
        return false;
    }

    /**
     * On success the result becomes the one to return and fills the content text at once, with no
     * review dialog. The event is logged either way, and generateTime is left out when the
     * presenter reports a zero start time.
     */
    @Override
    public void afterGenerate(boolean success, GptGenerateResultInfo resultInfo, String reason) {
        hideLoading();
        if (!success) {
            ToastHelper.showToast(this, getString(AddProductResources.StringRes2.product_listing_gpt_generate_error) + reason);
        } else {
            this.resultInfo = resultInfo;
            updateTokenUsage(resultInfo);
            fillInputText(resultInfo);
        }
        Map<String, String> params = new HashMap<>();
        if (0L != presenter.getLastRequestTime()) {
            params.put("generateTime", "" + (System.currentTimeMillis() - presenter.getLastRequestTime()));
        }
        params.put("success", "" + success);
        params.put("tone", "" + tone);
        params.put("lang", "" + outLang);
        // Counts every list entry, including ones with an empty value that have no chip.
        params.put("keywordsSize", "" + keywords.size());
        params.put("selfKeywordsSize", "" + presenter.getUserAddedKeywords(keywords).size());
        params.putAll(presenter.buildSpmParams(d2.E0));
        trackEvent(1, "page_gpt_generate_generate_content_done", params);
    }

    /**
     * Merges the page type with the extra params, so a caller param named type overwrites it.
     * trackType 0 sends an exposure event, 1 a click event, and any other value sends nothing;
     * every call in this class passes 1.
     */
    public void trackEvent(int trackType, String event, Map<String, String> paramsMap) {
        Map<String, String> pageParams = new HashMap<>();
        pageParams.put("type", getPageType());
        if (paramsMap != null) {
            pageParams.putAll(paramsMap);
        }
        if (trackType == 0) {
            UTTrackUtil.commitExposureEvent("Page_Gpt_Generate", event, pageParams);
        } else if (trackType == 1) {
            UTTrackUtil.commitClickEvent("Page_Gpt_Generate", event, pageParams);
        }
    }

    @Override
    public String getUTPageName() {
        return "Page_Gpt_Generate";
    }

    /**
     * Appends .0.0 to the page-level spm base value.
     */
    @Override
    public String getUTSpm() {
        return d2.x0 + ".0.0";
    }

    /**
     * Selection callback required by the interface; left empty, so selection changes have no
     * effect on this screen.
     */
    @Override
    public void selectText(CharSequence text) {
    }
}
