// Stand-in for XhsEmoticonsKeyboard's PageSetAdapter: one emoticon grid page per set, with a delete key.
package sj.keyboard.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.sj.emoji.EmojiBean;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.interfaces.EmoticonClickListener;

/**
 * Shows each added list as one seven-column grid with a trailing delete cell. A tap passes the
 * set's action type along with either the item or, for the delete cell, null and true. The library
 * instead takes PageSetEntity sets and splits them into pages by rows and lines.
 */
public class PageSetAdapter extends PagerAdapter {
    private final EmoticonClickListener listener;
    private final List<List<?>> sets = new ArrayList<>();
    private final List<Integer> actionTypes = new ArrayList<>();

    public PageSetAdapter(EmoticonClickListener listener) {
        this.listener = listener;
    }

    public void add(List<?> emoticons, int actionType) {
        sets.add(emoticons);
        actionTypes.add(actionType);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return sets.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final List<?> items = sets.get(position);
        final int actionType = actionTypes.get(position);
        GridView grid = new GridView(container.getContext());
        grid.setNumColumns(7);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size() + 1;
            }

            @Override
            public Object getItem(int position) {
                return position < items.size() ? items.get(position) : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(24);
                Object item = getItem(position);
                cell.setText(item instanceof EmojiBean ? ((EmojiBean) item).emoji
                        : item instanceof EmoticonEntity ? ((EmoticonEntity) item).getIcon() : "\u232B");
                return cell;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    Object item = parent.getItemAtPosition(position);
                    listener.onEmoticonClick(item, actionType, item == null);
                }
            }
        });
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
