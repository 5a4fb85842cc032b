// Stand-in for XhsEmoticonsKeyboard (sj.keyboard.adapter): one page of emoticons (EmojiBean or
// EmoticonEntity) shown as text cells, ending with a delete cell.
package sj.keyboard.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sj.emoji.EmojiBean;

import java.util.List;

import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.interfaces.EmoticonClickListener;

public class EmoticonsAdapter extends BaseAdapter {
    private final Context context;
    private final List<?> data;
    private final int actionType;
    private final EmoticonClickListener listener;

    public EmoticonsAdapter(Context context, List<?> data, int actionType, EmoticonClickListener listener) {
        this.context = context;
        this.data = data;
        this.actionType = actionType;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return data.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < data.size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(22);
        final Object item = getItem(position);
        tv.setText(item == null ? "\u232B" : item instanceof EmojiBean ? ((EmojiBean) item).emoji
                : item instanceof EmoticonEntity ? ((EmoticonEntity) item).getContent() : String.valueOf(item));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEmoticonClick(item, actionType, item == null);
                }
            }
        });
        return tv;
    }
}
