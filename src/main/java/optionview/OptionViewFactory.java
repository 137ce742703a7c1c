package optionview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.bean.PropertyOptions;

import java.util.List;

/**
 * The chips of the options chosen in the variant option dialogs, and the options a seller types.
 * A typed option's value is zero or less, as the editor stores custom values. Missing from the
 * first commit; written from its callers.
 */
public final class OptionViewFactory {

    private OptionViewFactory() {
    }

    /** A chip showing the option's text, tagged with the option. */
    public static View createOptionView(Context context, ViewGroup parent, PropertyOptions option, View.OnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_variation_selected_button, parent, false);
        ((TextView) view.findViewById(R.id.tv_content)).setText(option.text);
        view.setTag(option);
        view.setOnClickListener(listener);
        return view;
    }

    public static PropertyOptions createCustomOption(String text, int index) {
        PropertyOptions option = new PropertyOptions();
        option.text = text;
        option.value = String.valueOf(index);
        option.selected = true;
        return option;
    }

    /** One below the lowest custom value among the options (0 for the first). */
    public static int nextCustomIndex(List<PropertyOptions> options) {
        int next = 0;
        for (PropertyOptions option : options) {
            try {
                next = Math.min(next, Integer.parseInt(option.value) - 1);
            } catch (NumberFormatException e) {
                // a value from the server's list
            }
        }
        return next;
    }
}
