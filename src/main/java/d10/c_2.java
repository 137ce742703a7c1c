package d10;

import com.taobao.android.dinamicx.template.download.DXTemplateItem;

/**
 * A template the engine asks to update: the template at hand (a).
 */
public class c_2 {

    public final DXTemplateItem a;

    public c_2(DXTemplateItem item) {
        this.a = item;
    }
}
