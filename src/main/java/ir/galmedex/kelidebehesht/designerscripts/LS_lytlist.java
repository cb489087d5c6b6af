/*
 * Lays out a list screen after scaling all views: a search field across the top, a back image at
 * the bottom left, and a tall column between them. The column's left and width decide where the
 * page panel and imgotherpage start. Three buttons are sized against pnlpagedoa's width and height
 * and stacked around its vertical middle. Nearly every view reads bounds set earlier, so the order
 * of the statements matters.
 */
package ir.galmedex.kelidebehesht.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lytlist 
{
 
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
	int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
		views.get("etsearch").vw.setLeft((int)((0.25 * width)));
		views.get("etsearch").vw.setWidth((int)((0.95 * width) - (0.25 * width)));
		views.get("etsearch").vw.setTop((int)((0.01 * height)));
		views.get("etsearch").vw.setHeight((int)((0.085 * height) - (0.01 * height)));
    
		views.get("imgback").vw.setLeft((int)((0.14 * width)));
		views.get("imgback").vw.setWidth((int)((0.27 * width) - (0.14 * width)));
		// The height is derived from the width to keep a 1.25 ratio, and the bottom edge is then
		// pinned at 98% of the height. At width 1080 and height 1920: width 140, height 112, top
		// 1769.
		views.get("imgback").vw.setHeight((int)(views.get("imgback").vw.getWidth() / 1.25d));
		views.get("imgback").vw.setTop((int)((0.98 * height) - views.get("imgback").vw.getHeight()));
    
		views.get("imglisttitle").vw.setTop((int)((views.get("etsearch").vw.getTop() + views.get("etsearch").vw.getHeight())));
		// Fills the vertical gap from etsearch's bottom to imgback's top, so both must be placed
		// first. Continuing the example: top 163, height 1606, width 1606/4.5 stored as 356.
		views.get("imglisttitle").vw.setHeight((int)((views.get("imgback").vw.getTop()) - (views.get("etsearch").vw.getTop() + views.get("etsearch").vw.getHeight())));
		views.get("imglisttitle").vw.setWidth((int)((views.get("imglisttitle").vw.getHeight() / 4.5d)));
		// Centers the column over imgback: 151 + 70 - 178 = 43.
		views.get("imglisttitle").vw.setLeft((int)((views.get("imgback").vw.getLeft() + views.get("imgback").vw.getWidth()/2.0) - views.get("imglisttitle").vw.getWidth() / 2));
    
		views.get("imgtitle").vw.setLeft((int)((views.get("imglisttitle").vw.getLeft() + 4.0*scale)));
		views.get("imgtitle").vw.setWidth((int)((views.get("imglisttitle").vw.getWidth() + views.get("imglisttitle").vw.getLeft() - 4.0*scale) - (views.get("imglisttitle").vw.getLeft() + 4.0*scale)));
		// Inset by 4*scale on each side of imglisttitle, with a height keeping a 3.62 ratio.
		views.get("imgtitle").vw.setHeight((int)(views.get("imgtitle").vw.getWidth() / 3.62d));
		views.get("imgtitle").vw.setTop((int)((0.217 * height)));
    
		// Starts at imglisttitle's right edge (399 in the example) and runs to the screen's right
		// edge.
		views.get("imgotherpage").vw.setLeft((int)((views.get("imglisttitle").vw.getWidth() + views.get("imglisttitle").vw.getLeft())));
		views.get("imgotherpage").vw.setWidth((int)((1d * width) - (views.get("imglisttitle").vw.getWidth() + views.get("imglisttitle").vw.getLeft())));
		views.get("imgotherpage").vw.setHeight((int)(views.get("imgotherpage").vw.getWidth() / 1.3d));
		views.get("imgotherpage").vw.setTop((int)((0.046799999999999994 * height)));
    
		views.get("pnlpagedoa").vw.setLeft((int)((views.get("imglisttitle").vw.getWidth() + views.get("imglisttitle").vw.getLeft())));
		// Starts at the same x as imgotherpage but ends at 95% of the width. The bottom matches
		// imgotherpage's bottom, so imgotherpage must be sized first.
		views.get("pnlpagedoa").vw.setWidth((int)((0.95 * width) - (views.get("imglisttitle").vw.getWidth() + views.get("imglisttitle").vw.getLeft())));
		views.get("pnlpagedoa").vw.setTop((int)((0.09 * height)));
		views.get("pnlpagedoa").vw.setHeight((int)((views.get("imgotherpage").vw.getHeight() + views.get("imgotherpage").vw.getTop()) - (0.09 * height)));
    
		views.get("imgbtnmoshkel").vw.setHeight((int)((40.0*scale)));
		views.get("imgbtnmoshkel").vw.setWidth((int)((views.get("imgbtnmoshkel").vw.getHeight() * 3.77d)));
		// Right-aligned within pnlpagedoa's width. At scale 2 and panel width 627: height 80,
		// width 301, left 326.
		views.get("imgbtnmoshkel").vw.setLeft((int)((views.get("pnlpagedoa").vw.getWidth()) - views.get("imgbtnmoshkel").vw.getWidth()));
    
		views.get("imgbtnmaroof").vw.setHeight((views.get("imgbtnmoshkel").vw.getHeight()));
		views.get("imgbtnmaroof").vw.setLeft((views.get("imgbtnmoshkel").vw.getLeft()));
		// Right minus left of imgbtnmoshkel, which is just its width, so all three buttons share
		// one size and column.
		views.get("imgbtnmaroof").vw.setWidth((views.get("imgbtnmoshkel").vw.getLeft() + views.get("imgbtnmoshkel").vw.getWidth()) - (views.get("imgbtnmoshkel").vw.getLeft()));
    
		views.get("imgbtnhafteh").vw.setHeight((views.get("imgbtnmoshkel").vw.getHeight()));
		views.get("imgbtnhafteh").vw.setLeft((views.get("imgbtnmoshkel").vw.getLeft()));
		views.get("imgbtnhafteh").vw.setWidth((views.get("imgbtnmoshkel").vw.getLeft() + views.get("imgbtnmoshkel").vw.getWidth()) - (views.get("imgbtnmoshkel").vw.getLeft()));
    
		// Tops are set only after all three heights exist. imgbtnmoshkel is centered on
		// pnlpagedoa's middle, and the other two stack 8*scale below and above it.
		views.get("imgbtnmoshkel").vw.setTop((int)((views.get("pnlpagedoa").vw.getHeight()/2.0) - views.get("imgbtnmoshkel").vw.getHeight() / 2));
		views.get("imgbtnhafteh").vw.setTop((int)((views.get("imgbtnmoshkel").vw.getTop() + views.get("imgbtnmoshkel").vw.getHeight() + 8.0*scale)));
		// Subtracts imgbtnmaroof's own height, which is set above, so its bottom edge sits 8*scale
		// above imgbtnmoshkel.
		views.get("imgbtnmaroof").vw.setTop((int)((views.get("imgbtnmoshkel").vw.getTop() - 8.0*scale - views.get("imgbtnmaroof").vw.getHeight())));
    
}
}
