/*
 * Renders chat messages flagged as DinamicX cards through an IMDinamicXView, picking a template by
 * the message type string. isSupportType gates each message: the type must parse as an int, the
 * template manager must be enabled, isDxCard must be set, a template must exist for the type, and
 * engineRouter must be present before the template item is checked through it. getType maps each
 * message type to a view type allocated from the host, kept apart for direction 1 and other
 * directions, and onCreateViewHolder uses those maps to pick the left or right layout.
 * fillMessageView then sets up the card, turns long clicks into listener events and renders the
 * transformed message.
 */
package com.zalnotra.msg.ui.component.messageflow.message.dinamicx;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.oblaren.sellercenter.R;
import com.zalnotra.msg.ui.component.messageflow.message.MessageViewHolder;
import com.taobao.android.dinamicx.o0_2;
import com.taobao.android.dinamicx.template.download.DXTemplateItem;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.uicommon.listener.EventListener;
import com.taobao.message.uicommon.model.Event;
import com.taobao.message.uicommon.model.MessageVO;
import com.taobao.message.uicommon.model.MessageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import messageview.BaseMessageView;
import transform.DxTransformerFactory;
import viewhelper.MessageViewHelper;

/**
 * Desc: Adapter for Dinamic X
 */
public class DxMsgCardAdapter extends BaseMessageView<PlaceholderUtils, MessageViewHolder> {

    /**
     * Handed to every card view in fillMessageView; isSupportType returns false while it is null,
     * so setEngineRouter has to run before messages are matched.
     */
    public o0_2 engineRouter;
    /**
     * Maps a message type number to the view type the host allocated for it, for messages with
     * direction 1; filled lazily by resolveViewType and read by onCreateViewHolder to choose the
     * left layout.
     */
    public HashMap<Integer, Integer> leftViewTypes = new HashMap<Integer, Integer>(16);
    /**
     * Same mapping for every direction other than 1; any view type not found among leftViewTypes
     * values falls to the right layout in onCreateViewHolder.
     */
    public HashMap<Integer, Integer> rightViewTypes = new HashMap<Integer, Integer>(16);

    public DxMsgCardAdapter(String tag) {
        super(tag);
    }

    @Override
    public MessageViewHelper createViewHelper(MessageView.Host host) {
        return new MessageViewHelper(host, getListenerList(), R.layout.chatting_item_dx_rich_content_msg_left,R.layout.chatting_item_dx_rich_content_msg_right, tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_dx_msg_card_view;
    }

    @Override
    public void fillMessageView(final MessageViewHolder rvHolder,
                                final MessageVO<PlaceholderUtils> messageVO) {
        // The tag set here is the MessageVO, which the long-click handler below reads back as the
        // event object.
        final IMDinamicXView dxMsgCardView = (IMDinamicXView) rvHolder.contentView.findViewById(R.id.dxMsgCardView);
        dxMsgCardView.setTag(messageVO);

        // make the card and its container transparent
        rvHolder.contentView.setBackgroundColor(Color.TRANSPARENT);
        dxMsgCardView.setBackgroundColor(Color.TRANSPARENT);

        dxMsgCardView.setEngineRouter(engineRouter);
        // A long click raises a message_long_click_content event carrying the view's tag,
        // delivered only to listeners that are DxMsgLongClickListener instances; returning true
        // marks the click as handled, while a null view leaves it unhandled.
        dxMsgCardView.setExtraOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (v != null) {
                    // trigger msg long click event.
                    Event<Object> event = new Event<>("message_long_click_content");
                    event.object = v.getTag();
                    for (EventListener listener : getListenerList()) {
                        if (listener instanceof DxMsgLongClickListener) {
                            listener.onEvent(event);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        // This plain listener always returns false, so it never consumes the gesture itself.
        dxMsgCardView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });

        // Without template data or with an empty template URL the method logs and returns before
        // any template info is set, so nothing is rendered into the card.
        final DxMsgCardTemplateData templateData = DxMsgCardTemplateManager.getInstance().getTemplateData2(messageVO.type);
        if (templateData == null || TextUtils.isEmpty(templateData.getTemplateUrl())) {
            MessageLog.w("DxMsgCardView", "fillMessageView, templateData=" + templateData);
            return;
        }
        // Only the part before the first dot counts: "3.1.2" splits into 3, 1, 2 and yields 3,
        // while a non-numeric head such as "v3" throws and the version stays 0, as it does for an
        // empty version.
        int templateVersion = 0;
        if (!TextUtils.isEmpty(templateData.getVersion())) {
            try {
                String[] array = templateData.getVersion().split("\\.");
                if (array.length > 0) {
                    templateVersion = Integer.parseInt(array[0]);
                }
            } catch (Exception e) {
            }
        }
        dxMsgCardView.setTemplateInfo(templateData.getName(), templateData.getTemplateUrl(), templateVersion);
        // default layout params for the DinamicX view
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        dxMsgCardView.setDinamicXLayoutParams(params);
        MessageLog.i("DxMsgCardView", "onBindViewHolder, messageVo.type="
                + messageVO.type + " templateData=" + messageVO.templateData);
        // The message type is parsed again to pick a transformer, and whatever it produces for
        // this context and message is what gets rendered.
        dxMsgCardView.renderView(DxTransformerFactory.getTransformer(Integer.parseInt(messageVO.type))
                .transform(dxMsgCardView.getContext(), messageVO));
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, MessageVO<PlaceholderUtils> vo, int position) {
        // After the base binding, the card width is forced to wrap content and the card is pinned
        // to the parent's left edge for direction 1, otherwise to the right edge.
        super.onBindViewHolder(holder, vo, position);
        IMDinamicXView dxMsgCardView = (IMDinamicXView) holder.contentView.findViewById(R.id.dxMsgCardView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dxMsgCardView.getLayoutParams();
        params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        if (vo.direction == 1) {
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        }
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The right layout is the default; only view types registered in leftViewTypes, that is
        // direction 1 messages, get the left layout.
        int msgViewType = viewHelper.getRightViewType();
        if(leftViewTypes.values().contains(viewType)){
            msgViewType = viewHelper.getLeftViewType();
        }
        return viewHelper.createViewHolder(parent,msgViewType);
    }

    @Override
    public int getType(MessageVO<PlaceholderUtils> vo, int position) {
        viewHelper.onGetType(vo,position);
        // Example: the first direction 1 message of type 20 allocates a new host view type, say 7,
        // stored as 20 to 7 in leftViewTypes; later direction 1 messages of type 20 reuse 7, while
        // a type 20 message in the other direction gets its own entry in rightViewTypes.
        if (vo.direction == 1) {
                return resolveViewType(viewHelper.getHost(),leftViewTypes, Integer.valueOf(vo.type));
        }else {
                return resolveViewType(viewHelper.getHost(),rightViewTypes, Integer.valueOf(vo.type));
        }
    }

    @Override
    public PlaceholderUtils convert(Map<String, Object> sourceMap, Map<String, String> extInfo) {
        return new PlaceholderUtils().fromMap(sourceMap);

    }

    /**
     * Allocates a host view type the first time a message type is seen in the given map and
     * returns the stored one afterwards, so each pair of map and message type keeps one stable
     * view type.
     */
    public final int resolveViewType(MessageView.Host host,HashMap<Integer,Integer> viewTypes, int viewType) {
        if(!viewTypes.containsKey(viewType)){
            viewTypes.put(viewType,host.allocateType());
        }
        return viewTypes.get(viewType);
    }

    @Override
    public boolean isSupportType(MessageVO messageVO) {
        if (messageVO == null) {
            return false;
        }
        // A type that does not parse as an int is rejected here, before any template lookup.
        int messageType = -1;
        try {
            messageType = Integer.parseInt(messageVO.type);
        } catch (Exception e) {
            return false;
        }

        if (!DxMsgCardTemplateManager.getInstance().isDxTemplateEnabled()) {
            return false;
        }

        if (!messageVO.isDxCard) {
            // only dx msg-cards are supported
            return false;
        }

        // check if this message is support by DinamicX-template
        DxMsgCardTemplateData templateData =
                DxMsgCardTemplateManager.getInstance().getTemplateData2(messageVO.type);
        final boolean hasDxTemplateForThisType = templateData != null;

        MessageLog.d("DxMsgCardView", "isSupportType, type=" + messageType
                + " hasDxTemplateForThisType="+ hasDxTemplateForThisType);

        if (!hasDxTemplateForThisType) {
            return false;
        } else {
            // fetch and check if the template is the latest,
            // if a newer version is required, download it.
            DXTemplateItem dxTemplateItem = new DXTemplateItem();
            // The template name goes into a, the URL into c, and b receives the leading number of
            // the version string, with 0 for an empty or unparsable version, matching
            // fillMessageView.
            dxTemplateItem.a = templateData.getName();
            dxTemplateItem.c = templateData.getTemplateUrl();
            if (!TextUtils.isEmpty(templateData.getVersion())) {
                try {
                    String[] array = templateData.getVersion().split("\\.");
                    if (array.length > 0) {
                        dxTemplateItem.b = Integer.parseInt(array[0]);
                    }
                } catch (Exception e) {
                    dxTemplateItem.b = 0;
                }
            } else {
                dxTemplateItem.b = 0;
            }

            // Without an engine router no template check can run, so the message is reported
            // unsupported.
            if (engineRouter == null) {
                MessageLog.e("DxMsgCardView", "mDinamicXEngineRouter == null\uff0ccan not fetch template");
                return false;
            }

            {
                MessageLog.i("DxMsgCardView", "fetch template, dxTemplateItem.version=" + dxTemplateItem.b);
                // When f returns null, the requested item is passed to e in a one-element list and
                // the message is reported unsupported for now.
                DXTemplateItem newDxTemplateItem = engineRouter.f(dxTemplateItem);
                List<DXTemplateItem> newDxTemplateItems = new ArrayList<DXTemplateItem>();
                if (newDxTemplateItem == null) {
                    MessageLog.i("DxMsgCardView", "newDxTemplateItem == null, dxTemplateItem=" + dxTemplateItem);
                    newDxTemplateItems.add(dxTemplateItem);
                    engineRouter.e(newDxTemplateItems);
                    return false;
                } else {
                    // If the returned item's b is lower than the requested one, the requested item
                    // is passed to e, and the method still returns true.
                    if (newDxTemplateItem.b < dxTemplateItem.b) {
                        newDxTemplateItems.add(dxTemplateItem);
                        engineRouter.e(newDxTemplateItems);
                    } else {
                        newDxTemplateItems.add(dxTemplateItem);
                    }
                }
            }
            return true;
        }
    }

    public void setEngineRouter(o0_2 dinamicXEngineRouter) {
        this.engineRouter = dinamicXEngineRouter;
    }

    @Override
    public Map<String, String> provideExposureExternalArgs(MessageVO<PlaceholderUtils> messageVO) {
        // No template data means no exposure arguments, returned as null rather than an empty map.
        if(TextUtils.isEmpty(messageVO.templateData))
        {
            return null;
        }

        // Each top-level key of the templateData JSON becomes an entry holding its value as a
        // string, so {"id":5,"name":"x"} yields id to "5" and name to "x"; a parse failure leaves
        // the map empty, and a key whose value cannot be read is skipped while the rest are kept.
        Map<String,String> args =new HashMap<>();
        try {
            JSONObject jsonObject = JSON.parseObject(messageVO.templateData);
            if(jsonObject != null && !jsonObject.isEmpty())
            {
                Set<String> keySet = jsonObject.keySet();
                for(String key:keySet){
                    try {
                        args.put(key,jsonObject.getString(key));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return args;
    }
}
