// Stand-in for the B4A runtime's SpinnerWrapper. ItemClick is raised for the user's picks only:
// not for the first layout nor for setSelectedIndex.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	static class ItemListener implements AdapterView.OnItemSelectedListener {
		private final BA ba;
		private final String event;
		int lastPosition = 0;

		ItemListener(BA ba, String event) {
			this.ba = ba;
			this.event = event;
		}

		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			if (position == lastPosition)
				return;
			lastPosition = position;
			ba.raiseEvent(parent, event + "_itemclick", position, parent.getItemAtPosition(position));
		}

		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	@SuppressWarnings("unchecked")
	public void AddAll(List items) {
		ArrayAdapter<Object> adapter = (ArrayAdapter<Object>) getObject().getAdapter();
		if (adapter == null) {
			adapter = new ArrayAdapter<Object>(getObject().getContext(), android.R.layout.simple_spinner_item);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			getObject().setAdapter(adapter);
		}
		adapter.addAll(items.getObject());
	}

	public void setSelectedIndex(int index) {
		AdapterView.OnItemSelectedListener l = getObject().getOnItemSelectedListener();
		if (l instanceof ItemListener)
			((ItemListener) l).lastPosition = index;
		getObject().setSelection(index);
	}
}
