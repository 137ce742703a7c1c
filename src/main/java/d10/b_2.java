package d10;

import com.taobao.android.dinamicx.template.download.DXTemplateItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The end of a DinamicX template download: the templates downloaded (a), those that failed (b) and
 * those to update (c).
 */
public class b_2 {

    public final List<DXTemplateItem> a;

    public final List<DXTemplateItem> b;

    public final List<c_2> c;

    public b_2(List<DXTemplateItem> finished, List<DXTemplateItem> failed, List<c_2> updates) {
        this.a = finished == null ? new ArrayList<>() : finished;
        this.b = failed == null ? new ArrayList<>() : failed;
        this.c = updates == null ? new ArrayList<>() : updates;
    }

    @Override
    public String toString() {
        return "finished " + a + ", failed " + b + ", updates " + c;
    }
}
