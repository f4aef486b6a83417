/* Stand-in for BottomBar (com.roughike.bottombar), not served by any registry here. */
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs read from the XML resource named by app:bb_tabXmlResource (&lt;tabs&gt;&lt;tab id title icon/&gt;&lt;/tabs&gt;).
 * Selecting another tab calls the listener with its id.
 */
public class BottomBar extends LinearLayout {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final List<BottomBarTab> tabs = new ArrayList<>();
    private OnTabSelectListener listener;
    private int current;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomBar);
        int xml = a.getResourceId(R.styleable.BottomBar_bb_tabXmlResource, 0);
        a.recycle();
        if (xml != 0) {
            readTabs(xml);
        }
    }

    private void readTabs(int xml) {
        try {
            XmlResourceParser parser = getResources().getXml(xml);
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlResourceParser.START_TAG || !"tab".equals(parser.getName())) {
                    continue;
                }
                final BottomBarTab tab = new BottomBarTab(getContext());
                tab.setId(parser.getAttributeResourceValue(null, "id", parser.getAttributeResourceValue(ANDROID, "id", View.NO_ID)));
                int title = parser.getAttributeResourceValue(null, "title", 0);
                tab.setText(title != 0 ? getResources().getString(title) : parser.getAttributeValue(null, "title"));
                int icon = parser.getAttributeResourceValue(null, "icon", 0);
                if (icon != 0) {
                    tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
                }
                final int position = tabs.size();
                tab.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectTabAtPosition(position);
                    }
                });
                tabs.add(tab);
                addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            parser.close();
        } catch (Exception e) {
            throw new IllegalStateException("bad tab xml", e);
        }
        if (!tabs.isEmpty()) {
            tabs.get(0).setSelected(true);
        }
    }

    /**
     * In this stub, setting the listener does not report the current tab, unlike BottomBar, which
     * by default calls the new listener at once with the selected tab's id.
     */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public BottomBarTab getTabAtPosition(int position) {
        return tabs.get(position);
    }

    public void selectTabAtPosition(int position) {
        boolean changed = position != current;
        tabs.get(current).setSelected(false);
        current = position;
        tabs.get(position).setSelected(true);
        if (changed && listener != null) {
            listener.onTabSelected(tabs.get(position).getId());
        }
    }
}
