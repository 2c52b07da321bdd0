package com.ralrevia.kn.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down chooser: the view shows the selected item's text; a tap opens a list of all the
 * items (their toString()) under it, and picking one selects it and tells the listener.
 *
 * The listener gets the picked item's text (String.valueOf(item)), not the item object. The
 * listener's T is erased at runtime, so a listener written as OnItemSelectedListener<String> (as
 * in AddBackCard_Activity, whose items are CheckBack_Bean.ResultBean) casts whatever it is handed
 * to String in its bridge method: handing it the item object would throw a ClassCastException.
 * The text is what the user saw and picked; a caller that needs the object uses the position.
 */
public class MaterialSpinner extends TextView {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(MaterialSpinner view, int position, long id, T item);
    }

    public interface OnNothingSelectedListener {
        void onNothingSelected(MaterialSpinner spinner);
    }

    private final List<String> itemTexts = new ArrayList<>();
    private int selectedIndex = -1;
    private OnItemSelectedListener onItemSelectedListener;
    private OnNothingSelectedListener onNothingSelectedListener;
    private ListPopupWindow popup;
    private boolean picked;

    public MaterialSpinner(Context context) {
        super(context);
        init();
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEnabled() && !itemTexts.isEmpty()) {
                    showList();
                }
            }
        });
    }

    /**
     * Shows these items (each by its toString()) and selects the first one.
     */
    public <T> void setItems(List<T> items) {
        itemTexts.clear();
        if (items != null) {
            for (T item : items) {
                itemTexts.add(String.valueOf(item));
            }
        }
        selectedIndex = -1;
        setText("");
        if (!itemTexts.isEmpty()) {
            setSelectedIndex(0);
        }
    }

    public void setSelectedIndex(int position) {
        if (position < 0 || position >= itemTexts.size()) {
            return;
        }
        selectedIndex = position;
        setText(itemTexts.get(position));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setOnNothingSelectedListener(OnNothingSelectedListener onNothingSelectedListener) {
        this.onNothingSelectedListener = onNothingSelectedListener;
    }

    private void showList() {
        picked = false;
        popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>(itemTexts)));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                picked = true;
                setSelectedIndex(position);
                popup.dismiss();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(MaterialSpinner.this, position, id, itemTexts.get(position));
                }
            }
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!picked && onNothingSelectedListener != null) {
                    onNothingSelectedListener.onNothingSelected(MaterialSpinner.this);
                }
            }
        });
        popup.show();
    }
}
