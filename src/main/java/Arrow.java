/*
 * Draws a small upward-pointing arrow on a Canvas: a triangular head over a short stem, filled
 * white with a dark outline and black shadow lines. Only the tip's x coordinate moves, through
 * setPosH. That method repaints once with the erasing flag set and once more at the new position.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

class Arrow extends Canvas
{
	Arrow()
	{
		// The tip's y stays 1 for the arrow's whole life; only tip[0] changes afterwards.
		tip[1] = 1;
	}

	int[] tip = new int[2];   //(x,y) coordinates of the tip of the arrow.
	boolean erasing;


	//The horizontal position of the arrow is specified
	//relative to this window's upper left corner.
	public void setPosH(int tipH)
	{
		erasing = true;
		repaint();
		erasing = false;
		tip[0] = tipH;
		repaint();
	}

	public void paint(Graphics g)
	{
		// While erasing, the outline is drawn in the background colour. The white fill and black
		// shadow below still use fixed colours.
		if (erasing)
			g.setColor(getBackground());
		drawArrow(g);
	}

	public void drawArrow(Graphics g)
	{
		// Worked example with the tip at (20,1): pointL (15,6), pointR (25,6), crookL (18,6),
		// crookR (22,6), baseL (18,11), baseR (22,11). That gives a head 10 pixels wide and 5 tall
		// above a stem 4 wide and 5 tall.
		int[] pointL = {tip[0]-5, tip[1]+5};
		int[] pointR = {tip[0]+5, tip[1]+5};
		int[] crookL = {pointL[0]+3, pointL[1]};
		int[] crookR = {pointR[0]-3, pointR[1]};
		int[] baseL = {crookL[0], crookL[1]+5};
		int[] baseR = {crookR[0], crookR[1]+5};

		//outLine
		int[] outlineX = {tip[0], pointL[0], crookL[0], baseL[0],
			baseR[0], crookR[0], pointR[0], tip[0]};
		int[] outlineY = {tip[1], pointL[1], crookL[1], baseL[1],
			baseR[1], crookR[1], pointR[1], tip[1]};
		int points = outlineX.length;
		Polygon outLine = new Polygon(outlineX, outlineY, points);
		g.drawPolygon(outLine);

		//inside
		int[] insideX = {tip[0], pointL[0]+1, crookL[0]+1,
			baseL[0]+1, baseR[0], crookR[0]-1, pointR[0], tip[0]};
		int[] insideY = {tip[1]+1, pointL[1], crookL[1], baseL[1],
			baseR[1], crookR[1], pointR[1], tip[1]+1};
		Polygon inside = new Polygon(insideX, insideY, points);
		g.setColor(Color.white);
		g.fillPolygon(inside);

		//shadow
		int[] leftTriangShadowL = {pointL[0]+1, crookL[1]+1};
		int[] leftTriangShadowR = {crookL[0], crookL[1]+1};
		int[] rightTriangShadowL = {crookR[0], crookR[1]+1};
		int[] rightTriangShadowR = {pointR[0]+1, crookR[1]+1};
		int[] baseShadowL = {baseL[0]+1, baseL[1]+1};
		int[] baseShadowR = {baseR[0]+1, baseR[1]+1};
		int[] rightSideT = {crookR[0]+1, crookR[1]};
		int[] rightSideB = {baseR[0]+1, baseR[1]};

		//Black shadow lines
		g.setColor(Color.black);
		g.drawLine(leftTriangShadowL[0], leftTriangShadowL[1],
			leftTriangShadowR[0], leftTriangShadowR[1]);
		g.drawLine(rightTriangShadowL[0], rightTriangShadowL[1],
			rightTriangShadowR[0], rightTriangShadowR[1]);
		g.drawLine(baseShadowL[0], baseShadowL[1],
			baseShadowR[0], baseShadowR[1]);
		g.drawLine(rightSideT[0], rightSideT[1],
			rightSideB[0], rightSideB[1]);
	}
}
