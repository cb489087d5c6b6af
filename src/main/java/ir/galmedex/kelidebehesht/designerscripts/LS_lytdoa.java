/*
 * Sets the bounds of one screen's views for a given pixel width, height and scale, mostly as
 * fractions of the screen size. All views are scaled first, then each named view gets its top,
 * height, left and width in turn. Many views are placed from the getters of views set earlier, so
 * the order of the statements is part of the layout. The views form three groups: the main screen,
 * a full-screen panel pnldownload with a box centered in it, and a second full-screen panel
 * pnlfazael with its own scroll view and back image.
 */
package ir.galmedex.kelidebehesht.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lytdoa 
{
 
/**
 * Every key passed to views.get must be in the map. A missing key returns null, and the .vw access
 * after it throws a NullPointerException, so a view renamed in the layout must be renamed here
 * too.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
	int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// Scaling runs before the explicit setters, so the values set below replace whatever scaling gave
// the views they touch.
LayoutBuilder.scaleAll(views);
		// Example at width 1080, height 1920: top = 0.27*1920 = 518.4, stored as 518, and height =
		// 1699.2 - 518.4 = 1180.8, stored as 1180.
		views.get("scrollview1").vw.setTop((int)((0.27 * height)));
		views.get("scrollview1").vw.setHeight((int)((0.885 * height) - (0.27 * height)));
		views.get("scrollview1").vw.setLeft((int)((0.07 * width)));
		views.get("scrollview1").vw.setWidth((int)((0.93 * width) - (0.07 * width)));
    
		views.get("imgplay").vw.setTop((int)((0.9079999999999999 * height)));
		views.get("imgplay").vw.setHeight((int)((0.978 * height) - (0.9079999999999999 * height)));
		// The width comes from the height just set, which keeps the 1.24 aspect ratio. With height
		// 1920 the height is 134.4, stored as 134, and the width is 166.16, stored as 166. The
		// left then centers the image on 20.5% of the width: 221.4 - 83 = 138.
		views.get("imgplay").vw.setWidth((int)((views.get("imgplay").vw.getHeight() * 1.24d)));
		views.get("imgplay").vw.setLeft((int)((0.205 * width) - views.get("imgplay").vw.getWidth() / 2));
    
		// imgpouse uses exactly the same formulas as imgplay, so the two get the same rectangle.
		views.get("imgpouse").vw.setTop((int)((0.9079999999999999 * height)));
		views.get("imgpouse").vw.setHeight((int)((0.978 * height) - (0.9079999999999999 * height)));
		views.get("imgpouse").vw.setWidth((int)((views.get("imgpouse").vw.getHeight() * 1.24d)));
		views.get("imgpouse").vw.setLeft((int)((0.205 * width) - views.get("imgpouse").vw.getWidth() / 2));
    
		views.get("imgtitle").vw.setTop((int)((0.16 * height)));
		views.get("imgtitle").vw.setHeight((int)((0.2 * height) - (0.16 * height)));
		views.get("imgtitle").vw.setWidth((int)((views.get("imgtitle").vw.getHeight() * 3.225d)));
		views.get("imgtitle").vw.setLeft((int)((0.095 * width)));
    
		views.get("lbltitle").vw.setTop((int)((0.045 * height)));
		views.get("lbltitle").vw.setHeight((int)((0.13 * height) - (0.045 * height)));
		views.get("lbltitle").vw.setLeft((int)((0.33 * width)));
		views.get("lbltitle").vw.setWidth((int)((0.88 * width) - (0.33 * width)));
    
		views.get("imgfazael").vw.setTop((int)((0.14800000000000002 * height)));
		views.get("imgfazael").vw.setHeight((int)((0.21 * height) - (0.14800000000000002 * height)));
		views.get("imgfazael").vw.setWidth((int)((views.get("imgfazael").vw.getHeight() * 1.24d)));
		// The right edge is pinned at 90% of the width, and imgbookmark and imgshab are chained
		// leftward from here.
		views.get("imgfazael").vw.setLeft((int)((0.9 * width) - views.get("imgfazael").vw.getWidth()));
    
		// imgbookmark copies imgfazael's top, height and width, so imgfazael must be fully placed
		// first.
		views.get("imgbookmark").vw.setTop((int)((views.get("imgfazael").vw.getTop())));
		views.get("imgbookmark").vw.setHeight((int)((views.get("imgfazael").vw.getTop() + views.get("imgfazael").vw.getHeight()) - (views.get("imgfazael").vw.getTop())));
		views.get("imgbookmark").vw.setWidth((int)((views.get("imgfazael").vw.getWidth())));
		// The left leaves a 16*scale gap before imgfazael; at scale 2 the gap is 32 px.
		views.get("imgbookmark").vw.setLeft((int)((views.get("imgfazael").vw.getLeft() - 16.0*scale - views.get("imgbookmark").vw.getWidth())));
    
		views.get("imgshab").vw.setTop((int)((views.get("imgfazael").vw.getTop())));
		views.get("imgshab").vw.setHeight((int)((views.get("imgfazael").vw.getTop() + views.get("imgfazael").vw.getHeight()) - (views.get("imgfazael").vw.getTop())));
		views.get("imgshab").vw.setWidth((int)((views.get("imgfazael").vw.getWidth())));
		// Measured from imgbookmark's left, so imgbookmark must already be placed.
		views.get("imgshab").vw.setLeft((int)((views.get("imgbookmark").vw.getLeft() - 16.0*scale - views.get("imgshab").vw.getWidth())));
    
		views.get("imgback").vw.setTop((int)((0.027000000000000003 * height)));
		views.get("imgback").vw.setHeight((int)((0.063 * height) - (0.027000000000000003 * height)));
		views.get("imgback").vw.setWidth((int)((views.get("imgback").vw.getHeight() * 1.265d)));
		// The right edge sits at 99% of the width, with a width of 1.265 times its own height.
		views.get("imgback").vw.setLeft((int)((0.99 * width) - views.get("imgback").vw.getWidth()));
    
		views.get("pnldownload").vw.setLeft((int)((0d)));
		views.get("pnldownload").vw.setWidth((int)((1 * width) - (0d)));
		views.get("pnldownload").vw.setTop((int)((0d)));
		views.get("pnldownload").vw.setHeight((int)((1 * height) - (0d)));
    
		views.get("panel1").vw.setLeft((int)((0.1 * width)));
		views.get("panel1").vw.setWidth((int)((0.9 * width) - (0.1 * width)));
		// The height is always 200*scale, centered on the screen's vertical middle. With height
		// 1920 and scale 2, top = 960 - 200 = 760 and height = 400.
		views.get("panel1").vw.setTop((int)((0.5 * height) - (100.0*scale)));
		views.get("panel1").vw.setHeight((int)((0.5 * height) + (100.0*scale) - ((0.5 * height) - (100.0*scale))));
    
		// The next three views are measured against panel1's width and height, not the screen's,
		// so panel1 has to be sized first.
		views.get("lblmatndownload").vw.setLeft((int)((12.0*scale)));
		views.get("lblmatndownload").vw.setWidth((int)((views.get("panel1").vw.getWidth()) - (12.0*scale) - (12.0*scale)));
		views.get("lblmatndownload").vw.setTop((int)((16.0*scale)));
		views.get("lblmatndownload").vw.setHeight((int)((100.0*scale) - (16.0*scale)));
    
		views.get("lbldownload").vw.setWidth((int)((140.0*scale)));
		views.get("lbldownload").vw.setHeight((int)((40.0*scale)));
		// The bottom sits 16*scale above panel1's bottom edge. With panel1 height 400 and scale 2
		// this gives 400 - 32 - 80 = 288.
		views.get("lbldownload").vw.setTop((int)((views.get("panel1").vw.getHeight()) - (16.0*scale) - views.get("lbldownload").vw.getHeight()));
		views.get("lbldownload").vw.setLeft((int)((views.get("panel1").vw.getWidth()/2.0) - views.get("lbldownload").vw.getWidth() / 2));
    
		views.get("progressbar1").vw.setLeft((int)((16.0*scale)));
		views.get("progressbar1").vw.setWidth((int)((views.get("panel1").vw.getWidth()) - (16.0*scale) - (16.0*scale)));
		views.get("progressbar1").vw.setTop((int)((110.0*scale)));
		// The height is 4*scale, starting 10*scale below lblmatndownload's bottom edge at
		// 100*scale.
		views.get("progressbar1").vw.setHeight((int)((114.0*scale) - (110.0*scale)));
    
		views.get("pnlfazael").vw.setLeft((int)((0d)));
		views.get("pnlfazael").vw.setWidth((int)((1 * width) - (0d)));
		views.get("pnlfazael").vw.setTop((int)((0d)));
		views.get("pnlfazael").vw.setHeight((int)((1 * height) - (0d)));
    
		views.get("bgfazael").vw.setLeft((int)((0.07 * width)));
		views.get("bgfazael").vw.setWidth((int)((0.93 * width) - (0.07 * width)));
		views.get("bgfazael").vw.setTop((int)((0.05 * height)));
		views.get("bgfazael").vw.setHeight((int)((0.95 * height) - (0.05 * height)));
    
		views.get("svfazael").vw.setLeft((int)((0.12 * width)));
		views.get("svfazael").vw.setWidth((int)((0.88 * width) - (0.12 * width)));
		views.get("svfazael").vw.setTop((int)((0.225 * height)));
		views.get("svfazael").vw.setHeight((int)((0.78 * height) - (0.225 * height)));
    
		// The height is 1/13 of bgfazael's height, and the image is centered at 90% of bgfazael's
		// height. With height 1920 the height is 1728/13, stored as 132, and the top is 96 +
		// 1555.2 - 66 = 1585.
		views.get("imgbackfazael").vw.setHeight((int)((views.get("bgfazael").vw.getHeight()/13.0)));
		views.get("imgbackfazael").vw.setWidth((int)((views.get("imgbackfazael").vw.getHeight() * 1.25d)));
		views.get("imgbackfazael").vw.setLeft((int)((0.51 * width) - views.get("imgbackfazael").vw.getWidth() / 2));
		views.get("imgbackfazael").vw.setTop((int)((views.get("bgfazael").vw.getTop() + views.get("bgfazael").vw.getHeight() * 0.9 - views.get("imgbackfazael").vw.getHeight() / 2)));
    
}
}
