/*
 * Lays out a screen of one full-screen image, a square label near the top and two equal labels
 * side by side near the bottom right, after scaling all views. lblback copies lblnext's bounds, so
 * lblnext must be placed first.
 */
package ir.galmedex.kelidebehesht.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lythelp 
{
 
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
	int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
		views.get("imageview1").vw.setLeft((int)((0d)));
		views.get("imageview1").vw.setWidth((int)((1d * width) - (0d)));
		views.get("imageview1").vw.setTop((int)((0d)));
		views.get("imageview1").vw.setHeight((int)((1d * height) - (0d)));
    
		views.get("lblvorood").vw.setLeft((int)((0.35 * width)));
		views.get("lblvorood").vw.setWidth((int)((0.65 * width) - (0.35 * width)));
		// The height copies the width just set, which makes the label square; at width 1080 it is
		// 324 by 324.
		views.get("lblvorood").vw.setHeight((views.get("lblvorood").vw.getWidth()));
		views.get("lblvorood").vw.setTop((int)((0.1 * height)));
    
		views.get("lblnext").vw.setWidth((int)((70.0*scale)));
		views.get("lblnext").vw.setLeft((int)((0.95 * width) - views.get("lblnext").vw.getWidth()));
		views.get("lblnext").vw.setHeight((int)((40.0*scale)));
		// The bottom margin is 5% of the width, not the height. At width 1080, height 1920 and
		// scale 2, top = 1920 - 54 - 80 = 1786.
		views.get("lblnext").vw.setTop((int)((1d * height) - (0.05 * width) - views.get("lblnext").vw.getHeight()));
    
		views.get("lblback").vw.setTop((int)((views.get("lblnext").vw.getTop())));
		views.get("lblback").vw.setHeight((int)((views.get("lblnext").vw.getTop() + views.get("lblnext").vw.getHeight()) - (views.get("lblnext").vw.getTop())));
		views.get("lblback").vw.setWidth((int)((views.get("lblnext").vw.getWidth())));
		views.get("lblback").vw.setLeft((int)((views.get("lblnext").vw.getLeft() - 8.0*scale - views.get("lblback").vw.getWidth())));
    
}
}
