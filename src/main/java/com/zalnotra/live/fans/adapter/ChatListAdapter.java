/*
 * Keeps a capped, in-memory chat feed for a live room and renders it in a RecyclerView. Messages
 * arrive through addMessage or addMessages. Both drop every type except text, enter and follow,
 * trim the oldest entries once the list passes MAX_MESSAGES, and notify the view. A single add
 * refreshes everything, while a batch add diffs the old and new lists by message id.
 * MsgItemViewHolder styles each row by message type, and for an enter message in the last row it
 * starts an EnterUsersTicker that cycles the entering users' names.
 */
package com.zalnotra.live.fans.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.taolive.sdk.model.common.UserAvatar;
import com.taobao.taolive.sdk.model.message.ChatMessage;

import java.util.ArrayList;
import java.util.List;

public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.MsgItemViewHolder> {

  /**
   * Upper bound on retained rows; anything past it is removed from index 0, so the oldest messages
   * go first.
   */
  public static final int MAX_MESSAGES = 200;

  public Context context;
  /**
   * Backing list read by getItemCount and onBindViewHolder; every mutator edits it in place and
   * follows up with a notify call so the RecyclerView stays consistent.
   */
  public ArrayList<ChatMessage> messages;

  public ChatListAdapter(Context context) {
    this.context = context;
    this.messages = new ArrayList<>();
  }

  /**
   * Appends one message and refreshes the whole list; null or non-displayable messages are
   * ignored. Removing one row is enough to honour the cap, because each call adds at most one.
   */
  public void addMessage(ChatMessage msg) {
    if (msg == null || messages == null) return;

    if (!shouldDisplay(msg)) return;

    if (msg.mType == ChatMessage.MessageType.ENTER) {
      if (messages.size() > 0) {
        // consecutive enter messages share one row
        ChatMessage lastMsg = messages.get(messages.size() - 1);
        if (lastMsg.mType == ChatMessage.MessageType.ENTER) {
          // The incoming user list replaces, rather than extends, the last row's list, and the
          // incoming message object is dropped; the row count is unchanged, so the cap check is
          // skipped.
          lastMsg.mEnterUsers.clear();
          lastMsg.mEnterUsers.addAll(msg.mEnterUsers);
          notifyDataSetChanged();
          return;
        }
      }
    }

    messages.add(msg);
    // For example, with 200 rows a 201st add removes index 0, leaving 200.
    if (messages.size() > MAX_MESSAGES) {
      messages.remove(0);
    }
    notifyDataSetChanged();
  }

  /**
   * Batch counterpart of addMessage that dispatches a fine-grained diff; unlike addMessage it does
   * not merge consecutive enter messages.
   */
  public void addMessages(ArrayList<ChatMessage> mList) {
    if (mList != null && mList.size() > 0) {
      // first filter
      ArrayList<ChatMessage> addList = new ArrayList<>();
      for (ChatMessage msg : mList) {
        if (shouldDisplay(msg)) {
          addList.add(msg);
        }
      }
      if (addList.size() > 0) {
        // Snapshot taken before mutation, because DiffUtil needs the pre-change list and messages
        // itself is edited in place.
        ArrayList<ChatMessage> oldList = new ArrayList<>(messages);
        messages.addAll(addList);
        if (messages.size() > MAX_MESSAGES) {
          // A batch can overshoot by many: 190 existing plus 30 new gives 220, so the loop removes
          // 20 from the front to leave 200.
          while (messages.size() > MAX_MESSAGES) {
            messages.remove(0);
          }
        }
        try {
          // Items match by mMessageId, so trimmed heads show up as removals and appended messages
          // as insertions.
          DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MessageDiffCallback(oldList, messages));
          diffResult.dispatchUpdatesTo(this);
        } catch (Exception e) {
          // If diffing throws, a full refresh still rebuilds the view from the current list.
          notifyDataSetChanged();
        }
      }
    }
  }

  public void clear() {
    if (messages != null) {
      messages.clear();
      notifyDataSetChanged();
    }
  }

  @Override public void onBindViewHolder(MsgItemViewHolder holder, int position) {
    holder.bind(messages.get(position));
  }

  @Override public MsgItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(com.sc.lazada.R.layout.taolive_msg_item, parent, false);
    return new MsgItemViewHolder(view);
  }

  /**
   * Notifies only position 0, so the RecyclerView can animate the single removal.
   */
  public void removeOldest() {
    if (messages != null && messages.size() > 0) {
      messages.remove(0);
      notifyItemRemoved(0);
    }
  }

  @Override public int getItemCount() {
    return messages != null ? messages.size() : 0;
  }

  /**
   * Removes the first element equal to msg under ChatMessage.equals; an absent message is a no-op.
   */
  public void removeMessage(ChatMessage msg) {
    if (messages != null) {
      int index = messages.indexOf(msg);
      if (index >= 0 ) {
        messages.remove(index);
        notifyItemRemoved(index);
      }
    }
  }

  /**
   * Non-static inner class, so bind can reach the adapter's context and getItemCount.
   */
  public class MsgItemViewHolder extends RecyclerView.ViewHolder {
    public TextView contentView;
    public EnterUsersTicker pendingTicker;
    /**
     * Styling captured at creation so that a recycled row previously styled as enter or follow is
     * restored when it is reused for a text message.
     */
    private ColorStateList defaultTextColors;
    private Drawable defaultBackground;

    public MsgItemViewHolder(View itemView) {
      super(itemView);
      contentView = itemView.findViewById(com.sc.lazada.R.id.taolive_chat_item_content);
      defaultTextColors = contentView.getTextColors();
      defaultBackground = contentView.getBackground();
    }

    public void bind(ChatMessage msg) {
      if (msg == null) {
        return;
      }
      // A recycled view may still have a ticker queued from its previous message; removing and
      // cancelling it stops old names from overwriting the new content.
      if (pendingTicker != null) {
        contentView.removeCallbacks(pendingTicker);
        pendingTicker.cancel();
        pendingTicker = null;
      }
      switch (msg.mType) {
        case TXT:
          // The nick plus two spaces forms the coloured prefix: nick "Ann" gives a span over
          // characters 0 to 5, and the message text after it keeps the default colour.
          String nick = msg.mUserNick + "  ";
          String content = nick + msg.mContent;
          SpannableString segment = new SpannableString(content);
          ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(msg.mNickColor));
          segment.setSpan(span, 0, nick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          contentView.setTextColor(defaultTextColors);
          contentView.setBackgroundDrawable(defaultBackground);
          contentView.setText(segment);
          break;
        case ENTER:
          contentView.setTextColor(context.getResources().getColor(com.sc.lazada.R.color.taolive_text_color_gray));
          contentView.setBackgroundDrawable(context.getResources().getDrawable(com.sc.lazada.R.drawable.taolive_chat_msg_text_bg));

          // Only the newest row animates through all entering users; older enter rows show just
          // the last user, statically.
          if (getAdapterPosition() == (getItemCount() - 1)) {
            pendingTicker = new EnterUsersTicker(contentView, msg.mEnterUsers);
            // Calling run directly shows the first name at once; the ticker then reposts itself.
            pendingTicker.run();
          } else {
            ArrayList<UserAvatar> avatars = msg.mEnterUsers;
            contentView.setText(avatars.get(avatars.size() - 1).name + " 进入直播间");
          }
          break;
        case FOLLOW:
          contentView.setTextColor(context.getResources().getColor(com.sc.lazada.R.color.taolive_chat_follow_text));
          contentView.setBackgroundDrawable(context.getResources().getDrawable(com.sc.lazada.R.drawable.taolive_chat_msg_follow_bg));
          contentView.setText(context.getResources().getString(com.sc.lazada.R.string.taolive_follow_hint, msg.mUserNick));
          break;
      }
    }
  }

  /**
   * Filter shared by both add paths; it passes only the three types bind renders, and null returns
   * false.
   */
  public final boolean shouldDisplay(ChatMessage msg) {
    if (msg != null && (msg.mType == ChatMessage.MessageType.ENTER || msg.mType == ChatMessage.MessageType.FOLLOW || msg.mType == ChatMessage.MessageType.TXT)) {
      return true;
    }
    return false;
  }

  /**
   * Self-reposting runnable that shows one user's name every 150 ms, advancing index until the
   * list is exhausted, then stops posting.
   */
  public static class EnterUsersTicker implements Runnable {

    public TextView textView;
    public int index = 0;
    public ArrayList<UserAvatar> users = new ArrayList<>();
    public boolean cancelled = false;

    public EnterUsersTicker(TextView textView, ArrayList<UserAvatar> users) {
      this.textView = textView;
      // Null users keep the empty default list, so run shows nothing and posts nothing.
      if (users != null) {
        this.users = users;
      }
    }

    @Override public void run() {
      if (cancelled) {
        textView.removeCallbacks(this);
      } else {
        // With three users, names appear at 0, 150 and 300 ms; the fourth run finds index 3 and
        // stops.
        if (index < users.size()) {
          textView.setText(users.get(index).name + " 进入直播间");
          index++;
          textView.postDelayed(this, 150);
        }
      }
    }

    public void cancel() {
      cancelled = true;
    }
  }



  /**
   * Reports all contents as equal, so rows matched by id are kept without a change notification.
   */
  public static class MessageDiffCallback extends DiffUtil.Callback {

    public List<ChatMessage> newList;
    public List<ChatMessage> oldList;

    public MessageDiffCallback(List<ChatMessage> oldList, List<ChatMessage> newList) {
      this.oldList = oldList;
      this.newList = newList;
    }

    @Override
    public int getOldListSize() {
      return oldList.size();
    }

    @Override
    public int getNewListSize() {
      return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      return oldList.get(oldItemPosition).mMessageId == newList.get(newItemPosition).mMessageId;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      return true;
    }
  }
}
