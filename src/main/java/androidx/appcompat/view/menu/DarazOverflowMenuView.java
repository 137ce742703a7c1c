package androidx.appcompat.view.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;

/**
 * The overflow ("more") button of a card: a tap opens a menu whose one item is the button's
 * content description, and picking it goes to the OnMenuItemClickListener.
 */
public class DarazOverflowMenuView extends AppCompatImageView implements View.OnClickListener {
    @Nullable
    public OnMenuItemClickListener listener;

    public DarazOverflowMenuView(Context context) {
        this(context, null);
    }

    public DarazOverflowMenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setOnMenuItemClickListener(@Nullable OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popup = new PopupMenu(getContext(), this);
        popup.getMenu().add(String.valueOf(getContentDescription()));
        popup.setOnMenuItemClickListener(item -> listener != null && listener.onMenuItemClick(item));
        popup.show();
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }
}
