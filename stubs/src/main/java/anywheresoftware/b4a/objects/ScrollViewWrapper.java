// Stand-in for the B4A runtime's ScrollViewWrapper: a ScrollView whose only child is its panel.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.ScrollView;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	public PanelWrapper getPanel() {
		PanelWrapper pw = new PanelWrapper();
		pw.setObject((ViewGroup) getObject().getChildAt(0));
		return pw;
	}

	public void setScrollPosition(int scrollPosition) {
		getObject().scrollTo(0, scrollPosition);
	}
}
