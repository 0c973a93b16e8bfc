/*
 * Editable list of hobbies: one text row per entry in hobbies, plus a final row with an add
 * button. Typing writes through a per-row text watcher into hobbies at the row's adapter position.
 * The delete icon empties a row, and the add button appends an empty entry and tells the listener.
 * getData returns the entries for saving.
 */
package com.dorderia.renovation_c.ui.mine.fragment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorderia.renovation_c.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomHobbyAdapter extends RecyclerView.Adapter {
  private Context context;
  /**
   * Holds one string per text row, blank for an empty row; its size sets the item count.
   */
  private List<String> hobbies = new ArrayList<>();
  private OnAddViewListener listener;

  public CustomHobbyAdapter(Context context) {
    this.context = context;
    // The list starts with one empty entry so the screen opens with a text row to type in.
    hobbies.add("");
  }

  /**
   * Strips every blank entry from a copy of hobbies, so the rows on screen keep their entries, then
   * returns the rest without duplicates in first-seen order. Example: ["a","","b","a"] returns
   * ["a","b"] and leaves hobbies as it was.
   */
  public List<String> getData() {
    List<String> list = new ArrayList<>(hobbies);
    list.removeAll(Collections.singleton(""));
    List<String> newList = new ArrayList<>();
    for (String s : list) {
      if (!newList.contains(s)) {
        newList.add(s);
      }
    }
    return newList;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder = null;
    // getItemViewType only gives 1 or 2, so the null fallback is not reached by this adapter's own
    // types.
    switch (viewType) {
      case 1:
        View itemView1 = LayoutInflater.from(context).inflate(R.layout.item_hobby, parent, false);
        holder = new EtViewHolder(itemView1);
        break;
      case 2:
        View itemView2 =
            LayoutInflater.from(context).inflate(R.layout.item_hobby_btn, parent, false);
        holder = new BtnViewHolder(itemView2);
        break;
    }
    return holder;
  }

  @Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof BtnViewHolder) {
      ((BtnViewHolder) holder).mBtnAddHobby.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          hobbies.add("");
          // A full refresh also moves the button row down one place and renumbers the hints.
          notifyDataSetChanged();
          if (listener != null) {
            listener.onViewAdded();
          }
        }
      });
    } else if (holder instanceof EtViewHolder) {
      final EtViewHolder etViewHolder = (EtViewHolder) holder;
      // Hints count from one, so the row at position 2 shows the number 3.
      etViewHolder.mEtHobby.setHint("爱好" + (position + 1));
      // Without removal each bind would add one more watcher to a recycled field, and the setText
      // below would fire them all.
      if (etViewHolder.mWatcher != null) {
        etViewHolder.mEtHobby.removeTextChangedListener(etViewHolder.mWatcher);
      }
      // Guards the index; for text rows the position is always below hobbies.size().
      if (position < hobbies.size()) {
        etViewHolder.mEtHobby.setText(hobbies.get(position));
      }
      etViewHolder.mEtHobby.addTextChangedListener(etViewHolder.mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          // getAdapterPosition is read at each keystroke, so the write follows the row if entries
          // move after binding.
          hobbies.set(holder.getAdapterPosition(), s.toString());
        }

        @Override public void afterTextChanged(Editable s) {
        }
      });

      etViewHolder.mIvDel.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          String hobby = etViewHolder.mEtHobby.getText().toString();
          // Clearing goes through setText, so the watcher stores "" for this row; the row itself
          // stays.
          if (!hobby.equals("")) {
            etViewHolder.mEtHobby.setText("");
          }
        }
      });
    }
  }

  @Override public int getItemCount() {
    // The extra item is the add button row, so with three hobbies the count is 4 and position 3 is
    // the button.
    return hobbies.size() + 1;
  }

  @Override public int getItemViewType(int position) {
    if (position == hobbies.size()) {
      return 2;
    } else {
      return 1;
    }
  }

  public void setAddViewListener(OnAddViewListener listener) {
    // A null listener is ignored, so a listener once set stays.
    if (listener != null) {
      this.listener = listener;
    }
  }

  public interface OnAddViewListener {
    void onViewAdded();
  }

  static class EtViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.et_hobby) EditText mEtHobby;
    @BindView(R.id.iv_del) ImageView mIvDel;
    TextWatcher mWatcher;

    EtViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  static class BtnViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.btn_add_hobby) Button mBtnAddHobby;

    BtnViewHolder(View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);
    }
  }
}
