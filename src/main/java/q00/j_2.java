package q00;

import android.content.Context;

import com.taobao.android.dinamicx.widget.DXWidgetNode;

import abilitybase.AbilityContext;

/**
 * The context of an ability run from a template: the widget node whose event started the chain.
 */
public class j_2 extends AbilityContext {

    private final DXWidgetNode widgetNode;

    public j_2(Context context, DXWidgetNode widgetNode) {
        super(context);
        this.widgetNode = widgetNode;
    }

    public DXWidgetNode u() {
        return widgetNode;
    }
}
