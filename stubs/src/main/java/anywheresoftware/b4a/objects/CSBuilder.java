// Stand-in for the B4A runtime's CSBuilder: builds styled text. Size, Typeface, Color and
// Alignment open a span at the current end; PopAll closes every open span.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

import java.util.ArrayList;

public class CSBuilder {
	private SpannableStringBuilder sb;
	private final ArrayList<Object[]> open = new ArrayList<Object[]>();

	public CSBuilder Initialize() {
		sb = new SpannableStringBuilder();
		open.clear();
		return this;
	}

	private CSBuilder openSpan(Object span) {
		open.add(new Object[] {span, sb.length()});
		return this;
	}

	/** The size in dip. */
	public CSBuilder Size(int size) {
		return openSpan(new AbsoluteSizeSpan(size, true));
	}

	public CSBuilder Typeface(Typeface typeface) {
		return openSpan(new TypefaceSpan(typeface));
	}

	public CSBuilder Color(int color) {
		return openSpan(new ForegroundColorSpan(color));
	}

	public CSBuilder Alignment(Layout.Alignment alignment) {
		return openSpan(new AlignmentSpan.Standard(alignment));
	}

	public CSBuilder Append(CharSequence text) {
		sb.append(text);
		return this;
	}

	public CSBuilder PopAll() {
		for (int i = open.size() - 1; i >= 0; i--)
			sb.setSpan(open.get(i)[0], (Integer) open.get(i)[1], sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		open.clear();
		return this;
	}

	public CharSequence getObject() {
		return sb;
	}
}
