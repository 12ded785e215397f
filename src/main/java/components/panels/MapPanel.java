/*
 * Draws a tile map inside a scrolling Swing panel. paintComponent first recomputes fog when the
 * fog option is on. It then walks every cell, drawing terrain and the unit sprite, and makes a
 * second pass for the unit status icons. After that come the fog overlay, an optional grid, a
 * selection cursor and an info box for the cell at MapController.c. All drawing is scaled by the
 * shared tile size Main.tS and reads static Map data, and menu check boxes decide which layers
 * appear.
 */
package components.panels;

import client.Main;

import components.menu.FogMenu;
import components.menu.MapMenu;

import controllers.MapController;
import controllers.MapKeyController;
import controllers.MapMouseController;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.Scrollable;

import map.FoW;
import map.Map;
import map.TerrStyle;
import map.Terrain;
import map.Unit;

import res.Resources;

@SuppressWarnings("serial")
public class MapPanel extends JPanel implements Scrollable {
	
	/**
	 * The preferred size is fixed here and is also what getPreferredScrollableViewportSize
	 * reports. One MapMouseController instance handles both clicks and motion, so any state it
	 * keeps is shared between the two.
	 */
	public MapPanel() {
		setPreferredSize(new Dimension(720, 480));
		MapMouseController mc = new MapMouseController();
		addMouseListener(mc);
		addMouseMotionListener(mc);
		addKeyListener(new MapKeyController());
	}
	
	/**
	 * Draws the unit sprite only when units are not hidden, and, with fog on, only on cells that
	 * are not fogged. A unit id of 0 means the cell is empty.
	 */
	public void drawUnit(int x, int y, Graphics2D G2D) {
		Unit u = Map.getUnit(x, y);
		if (u.id != 0) {
			int s = Main.tS;
			// Chooses the sprite sheet that matches the tile size. For example, s=24 gives index 1
			// and s=32 gives index 2.
			int imgInd = s/8-2;
			if (!MapMenu.hideUnits.isSelected() && 
					((!Map.isFog(x, y) && FogMenu.fogOn.isSelected()) || (!FogMenu.fogOn.isSelected()))) {
				int f = 0;
				// An odd colour makes the source rectangle run right to left, so drawImage mirrors
				// the sprite horizontally. For example, with id=5 and s=24, an even colour reads x
				// 168..192 and an odd colour reads 192..168.
				if (u.colour%2 == 1) f = s;
				// The destination starts 2 px above the cell and the source is s+2 tall, so
				// sprites overhang the row above. Ids 1 to 3 use two frames each: an even colour
				// reads frame 2id-1, and an odd colour reads frame 2id-2 mirrored.
				if (u.id > 3)
					G2D.drawImage(Resources.unit[imgInd][u.colour], s*x, s*y-2, s*(x+1), s*(y+1),
							(u.id+2)*s+f, 0, (u.id+3)*s-f, s+2, null);
				else
					if (f == 0)
						G2D.drawImage(Resources.unit[imgInd][u.colour], s*x, s*y-2, s*(x+1), s*(y+1),
								(u.id*2-1)*s, 0, u.id*s*2, s+2, null);
					else
						G2D.drawImage(Resources.unit[imgInd][u.colour], s*x, s*y-2, s*(x+1), s*(y+1),
								u.id*s*2-s, 0, (u.id-1)*s*2, s+2, null);
			}
		}
	}

	/**
	 * Draws three half-tile icons: ai at top left, hp at bottom right and rank at bottom left.
	 * Each is picked from a strip of s/2-wide frames. For example, with s=24 and hp=7, the source
	 * is x 84..96. The visibility rules match drawUnit.
	 */
	public void drawUnitIcons(int x, int y, Graphics2D G2D) {
		Unit u = Map.getUnit(x, y);
		if (u.id != 0) {
			int s = Main.tS;
			int imgInd = s/8-2;
			if (!MapMenu.hideUnits.isSelected() && 
					((!Map.isFog(x, y) && FogMenu.fogOn.isSelected()) || (!FogMenu.fogOn.isSelected()))) {
				G2D.drawImage(Resources.ai[imgInd], s*x, s*y, s*x+s/2, s*y+s/2,
						(u.ai-1)*(s/2), 0, u.ai*(s/2), s/2, null);
				G2D.drawImage(Resources.hp[imgInd], s*x+s/2, s*y+s/2, s*(x+1), s*(y+1),
						s/2*u.hp, 0, s/2*(u.hp+1), s/2, null);
				G2D.drawImage(Resources.rank[imgInd], s*x, s*y+s/2, s*x+s/2, s*(y+1),
						s/2*(u.rank-1), 0, s/2*u.rank, s/2, null);
			}
		}
	}
	
	/**
	 * Each id maps to 24-px source tiles that are scaled to s. Some ids draw a sea base first, and
	 * a few draw taller than the cell so they overlap the row above. Ids 15 and 50 can rewrite the
	 * map while it is being painted.
	 */
	public void drawTerrain(int x, int y, Graphics2D G2D) {
		Terrain t = Map.getTerrain(x, y);
		int s = Main.tS;
		switch (t.id) {
		case 0 :
			G2D.drawImage(Resources.terrain[1], s*x, s*y, s*(x+1), s*(y+1),
					0, 24, 24, 48, null);
			break;
		case 1 :
			int style = TerrStyle.getHorStyle(1, x, y);
			G2D.drawImage(Resources.terrain[2], s*x, s*y, s*(x+1), s*(y+1),
					style*24, 0, (style+1)*24, 24, null);
			break;
		case 2 : 
			style = TerrStyle.getHorStyle(2, x, y);
			// Mountains take 34 source rows into s+10 destination rows, rising 10 px into the cell
			// above.
			G2D.drawImage(Resources.terrain[2], s*x, s*y-10, s*(x+1), s*(y+1),
					style*24, 24, (style+1)*24, 58, null);
			break;
		case 3 : case 4 : case 5 :
			Terrain.drawBasic(G2D, x, y, t.id);
			break;
		case 6 :
			drawSea(G2D, x, y, s);
			break;
		case 7 : case 8 :
			Terrain.drawBasic(G2D, x, y, t.id);
			break;
		case 9 :
			drawSea(G2D, x, y, s);
			// Lays a 60% translucent layer over sea. The composite must be put back to opaque, or
			// every later draw in this paint would also be translucent.
			G2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f));
			Terrain.drawBasic(G2D, x, y, 9);
			G2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
			break;
		case 10:
			style = TerrStyle.getStyle(10, x, y);
			G2D.drawImage(Resources.terrain[3], s*x, s*y, s*(x+1), s*(y+1),
					style*24, 0, (style+1)*24, 24, null);
			break;
		case 11:
			drawSea(G2D, x, y, s);
			style = TerrStyle.getStyle(11, x, y);
			G2D.drawImage(Resources.terrain[3], s*x, s*y, s*(x+1), s*(y+1),
					style*24, 24, (style+1)*24, 48, null);
			break;
		case 12:
			style = TerrStyle.getStyle(12, x, y);
			G2D.drawImage(Resources.terrain[3], s*x, s*y, s*(x+1), s*(y+1),
					style*24, 48, (style+1)*24, 72, null);
			break;
		case 13:
			drawSea(G2D, x, y, s);
			style = TerrStyle.getStyle(27, x, y);
			G2D.drawImage(Resources.terrain[3], s*x, s*y, s*(x+1), s*(y+1),
					style*24, 72, (style+1)*24, 96, null);
			break;
		case 14:
			drawSea(G2D, x, y, s);
			style = TerrStyle.getStyle(28, x, y);
			G2D.drawImage(Resources.terrain[3], s*x, s*y-4, s*(x+1), s*(y+1),
					style*24, 96, (style+1)*24, 124, null);
			break;
		case 15 :
			// A shoal that no longer fits its surroundings is turned into plain sea (id 6) in the
			// map itself, so the change outlives this paint.
			if (TerrStyle.isShoalValid(x, y)) {
				Terrain.drawBasic(G2D, x, y, 6);
				G2D.drawImage(Resources.terrain[4], s*x, s*y, s*(x+1), s*(y+1),
						TerrStyle.getShoalStyle(x, y)*24, 0, (TerrStyle.getShoalStyle(x, y)+1)*24, 24, null);
			} else {
				Map.setTerrain(x, y, new Terrain(6, 0));
				drawSea(G2D, x, y, s);
			} break;
		case 19 : case 23:
			drawSea(G2D, x, y, s);
			// Properties on water get the sea base. Under active fog they are drawn with colour 0,
			// which hides the owner.
			if (Map.isFog(x, y) && FogMenu.fogOn.isSelected()) 
				Terrain.drawProperty(G2D, x, y, t.id-16, 0);
			else
				Terrain.drawProperty(G2D, x, y, t.id-16, t.colour);
			break;
		case 25: 
			// Draws a 72×72 image over the 3×3 block centred on this cell.
			G2D.drawImage(Resources.terrain[5], s*(x-1), s*(y-1), s*(x+2), s*(y+2),
					0, 0, 72, 72, null);
			break;
		case 26: 
			style = TerrStyle.getStyle(12, x, y);
			G2D.drawImage(Resources.terrain[3], s*x, s*y, s*(x+1), s*(y+1),
					style*24, 48, (style+1)*24, 72, null);
			style = TerrStyle.getStyle(11, x, y);
			G2D.drawImage(Resources.terrain[3], s*x, s*y, s*(x+1), s*(y+1),
					style*24, 24, (style+1)*24, 48, null);
			break;
		case 27:
			style = TerrStyle.getStyle(27, x, y);
			G2D.drawImage(Resources.terrain[1], s*x, s*y, s*(x+1), s*(y+1),
					0, 24, 24, 48, null);
			G2D.drawImage(Resources.terrain[3], s*x, s*y, s*(x+1), s*(y+1),
					style*24, 72, (style+1)*24, 96, null);
			break;
		case 28:
			style = TerrStyle.getStyle(28, x, y);
			G2D.drawImage(Resources.terrain[1], s*x, s*y, s*(x+1), s*(y+1),
					0, 24, 24, 48, null);
			G2D.drawImage(Resources.terrain[3], s*x, s*y-4, s*(x+1), s*(y+1),
					style*24, 96, (style+1)*24, 124, null);
			break;
		case 29:
			G2D.drawImage(Resources.terrain[5], s*(x-1), s*(y-1), s*(x+2), s*(y+2),
					72, 0, 144, 72, null);
			break;
		// Id 50 marks a cell next to a 3×3 image. If any cell within one step has id 25 or 29,
		// nothing is drawn here, since that image covers this cell. Otherwise the cell is reset to
		// a default Terrain and painted with the plain tile.
		case 50 : 
			boolean tG = false;
			for (int i = -1; i <= 1; i++) {
				for (int j = -1; j <= 1; j++) {
					if (Map.onMap(x+i, y+j) && 
						(Map.getTerrain(x+i, y+j).id == 25 || Map.getTerrain(x+i, y+j).id == 29						))
						tG = true;
				}
			}
			if (!tG) {
				Map.setTerrain(x, y, new Terrain());
				G2D.drawImage(Resources.terrain[1], s*x, s*y, s*(x+1), s*(y+1),
						0, 24, 24, 48, null);
			} break;
		default :
			G2D.drawImage(Resources.terrain[1], s*x, s*y, s*(x+1), s*(y+1),
					0, 24, 24, 48, null);
			// Every remaining id is drawn as a property over a plain tile, using sheet column
			// t.id-16. Id 16 keeps its colour even under fog.
			if (Map.isFog(x, y) && t.id != 16 && FogMenu.fogOn.isSelected()) 
				Terrain.drawProperty(G2D, x, y, t.id-16, 0);
			else
				Terrain.drawProperty(G2D, x, y, t.id-16, t.colour);
			break;
		}	
	}
	
	/**
	 * Static, so it can be called without a panel. The column in the sea sheet comes from
	 * TerrStyle.getCliffStyle for the cell.
	 */
	public static void drawSea(Graphics2D G2D, int x, int y, int s) {
		G2D.drawImage(Resources.terrain[6], s*x, s*y, s*(x+1), s*(y+1), 
				TerrStyle.getCliffStyle(x, y)*24, 0, (TerrStyle.getCliffStyle(x, y)+1)*24, 24, null);
	}
	
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D G2D = (Graphics2D) g;
		int s = Main.tS;
		int w = Map.width;
		int h = Map.height;
		// Fog is recomputed before any drawing because drawTerrain, drawUnit and drawUnitIcons all
		// query Map.isFog.
		if (FogMenu.fogOn.isSelected()) FoW.calculateFoW();
		for (int y = 0; y < h; y++)	{
			for (int x = 0; x < w; x++) {
				drawTerrain(x, y, G2D);
				drawUnit(x, y, G2D);
			}
		}
		// Icons get their own pass after every terrain and unit is drawn. That way, taller tiles
		// and 3×3 images drawn later in row order cannot cover them.
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				drawUnitIcons(x, y, G2D);
			}
		}
		if (FogMenu.fogOn.isSelected()) FoW.drawFog(G2D);
		if (MapMenu.grid.isSelected()) {
			G2D.setColor(Color.black);
			G2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f));
			// Lines start at 0 and stop before the last index, so no line is drawn on the right or
			// bottom map edge.
			for (int i = 0; i < Map.width; i++) G2D.drawLine(0+i*s, 0, 0+i*s, Map.height*s);
			for (int i = 0; i < Map.height; i++) G2D.drawLine(0, 0+i*s, Map.width*s, 0+i*s);
			G2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
		} if (MapMenu.cursor.isSelected()) {
			Point c = MapController.c;
			int imgID = s/8-2;
			// The cursor image spans two tiles. Near the right or bottom edge it is drawn mirrored
			// and moved one tile left or up so it stays on the map. For example, with w=20 and
			// c.x=18, it is flipped horizontally and placed from 17*s+2 to 19*s+2.
			if (c.x < w-2 && c.y < h-2)
				g.drawImage(Resources.cursor[imgID], c.x*s-1, c.y*s-1, null);
			else if (c.x >= w-2 && c.y >= h-2)
				g.drawImage(Resources.cursor[imgID], 
						(c.x-1)*s+2, (c.y-1)*s+2, (c.x+1)*s+2, (c.y+1)*s+2, 
						2*s, 2*s, 0, 0, null);
			else if (c.x >= w-2)
				g.drawImage(Resources.cursor[imgID], 
						(c.x-1)*s+2, c.y*s-1, (c.x+1)*s+2, (c.y+2)*s-1,
						2*s, 0, 0, 2*s, null);
			else if (c.y >= h-2)
				g.drawImage(Resources.cursor[imgID], 
						c.x*s-1, (c.y-1)*s+2, (c.x+2)*s-1, (c.y+1)*s+2,
						0, 2*s, 2*s, 0, null);
		} if (MapMenu.info.isSelected()) {
			Point c = MapController.c;
			// The info box is drawn only when the cursor point lies on the map.
			if (Map.onMap(c)) {
				Terrain t = Map.getTerrain(c.x, c.y);
				Unit u = Map.getUnit(c.x, c.y);
				drawInfoPanel(G2D, t, u, c.x);
			}
		}
	}

	/**
	 * Places a 110×72 translucent box in the bottom-left corner of the visible area and moves it
	 * to the right edge when the cursor column sits under it. For example, with tS=24, no scroll
	 * and cursorX=3, 72 < 110, so the box moves right. Scroll-bar offsets turn viewport positions
	 * into panel coordinates.
	 */
	void drawInfoPanel(Graphics2D G2D, Terrain t, Unit u, int cursorX) {
		int x = 0;
		if (cursorX*Main.tS < 110 + Main.scrollPane.getHorizontalScrollBar().getValue()) {
			x = Main.scrollPane.getWidth();
			if (x > Map.width*Main.tS)
				x = Map.width*Main.tS;
			// With a visible vertical bar and a map wider than the pane, 17 more pixels are taken
			// off so the box clears the bar. The vertical case uses the same 17 for the horizontal
			// bar.
			if (Main.scrollPane.getVerticalScrollBar().isVisible() && 
					Main.scrollPane.getWidth() < Map.width*Main.tS)
				x -= 127;
			else
				x -= 110;
		} x += Main.scrollPane.getHorizontalScrollBar().getValue();
		int y = Main.scrollPane.getHeight();
		if (y > Map.height*Main.tS)
			y = Map.height*Main.tS;
		if (Main.scrollPane.getHorizontalScrollBar().isVisible() && 
				Main.scrollPane.getHeight() < Map.height*Main.tS)
			y -= 51;
		else
			y -= 34;
		y += Main.scrollPane.getVerticalScrollBar().getValue();
		// A unit adds a second 34-px row, so the box is raised by one more row.
		if (u.id != 0) y -= 34;
		String unit, terr;
		G2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
		G2D.fillRect(x, y, 110, 72);
		G2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
		G2D.setColor(Color.WHITE);
		G2D.setFont(new Font("SansSerif", Font.BOLD, 12));
		// With a unit, the unit row comes first and the terrain row sits 34 px below it. Each row
		// is an icon with its name beside it.
		if (u.id != 0) {
			unit = getUnitName(u);
			G2D.drawString(unit, x+35, y+15);
			drawUnitPreview(G2D, u, x, y);
			terr = drawTerrPreview(G2D, t, x, y+34);
			G2D.drawString(terr, x+35, y+49);
		} else {
			terr = drawTerrPreview(G2D, t, x, y);
			G2D.drawString(terr, x+35, y+15);
		}
	}
	
	/**
	 * Always uses the 24-px sheet, index 1, whatever the map tile size is. The mirroring follows
	 * the same colour rule as drawUnit.
	 */
	private void drawUnitPreview(Graphics2D G2D, Unit u, int x, int y) {
		int f = 0;
		if (u.colour%2 == 1) f = 24;
		if (u.id > 3) {
			G2D.drawImage(Resources.unit[1][u.colour], x+5, y+3, x+29, y+29, 
					(u.id+2)*24+f, 0, (u.id+3)*24-f, 26, null);
		} else {
			if (f == 0) 
				G2D.drawImage(Resources.unit[1][u.colour], x+5, y+3, x+29, y+29, 
						u.id*48-24, 0, u.id*48, 26, null);
			else
				G2D.drawImage(Resources.unit[1][u.colour], x+5, y+3, x+29, y+29, 
						u.id*48-24, 0, (u.id-1)*48, 26, null);
		}
		G2D.drawImage(Resources.misc, x+33, y+20, x+42, y+28, 0, 0, 9, 8, null);
		// Digits in uiNum are 8 px wide and indexed by value. An hp of 10 is drawn as the digit 1
		// followed by 0.
		if (u.hp == 10) {
			G2D.drawImage(Resources.uiNum, x+40, y+20, x+48, y+28, 8, 0, 16, 8, null);
			G2D.drawImage(Resources.uiNum, x+48, y+20, x+56, y+28, 0, 0, 8, 8, null);
		} else
			G2D.drawImage(Resources.uiNum, x+50, y+20, x+58, y+28,
					8*u.hp, 0, 8*(u.hp+1), 8, null);
		G2D.drawImage(Resources.misc, x+59, y+20, x+68, y+28, 9, 0, 18, 8, null);
		// The tens digit of fuel is drawn only from 10 upward. The units digit is always drawn.
		if (u.fuel >= 10)
			G2D.drawImage(Resources.uiNum, x+68, y+20, x+76, y+28,
					8*(u.fuel/10), 0, 8*(u.fuel/10+1), 8, null);
		G2D.drawImage(Resources.uiNum, x+76, y+20, x+84, y+28, 
				8*(u.fuel%10), 0, 8*(u.fuel%10+1), 8, null);
		// An ammo value of -1 suppresses the ammo label and digit.
		if (u.ammo != -1) {
			G2D.drawImage(Resources.misc, x+88, y+20, x+97, y+28, 18, 0, 27, 8, null);
			G2D.drawImage(Resources.uiNum, x+97, y+20, x+105, y+28,
					8*(u.ammo), 0, 8*(u.ammo+1), 8, null);
		}
	}

	/**
	 * Maps unit ids 1 to 26 to display names. Any other id gives an empty string.
	 */
	private String getUnitName(Unit u) {
		switch (u.id) {
		case 1 :  return "Infantry";
		case 2 :  return "Mech";
		case 3 :  return "Bike";
		case 4 :  return "Recon";
		case 5 :  return "Flare";
		case 6 :  return "Anti-Air";
		case 7 :  return "Rig";
		case 8 :  return "Tank";
		case 9 :  return "Md. Tank";
		case 10 : return "War Tank";
		case 11 : return "Artillery";
		case 12 : return "Rocket";
		case 13 : return "Anti-Tank";
		case 14 : return "Missile";
		case 15 : return "Fighter";
		case 16 : return "Bomber";
		case 17 : return "Duster";
		case 18 : return "Seaplane";
		case 19 : return "B. Copter";
		case 20 : return "T. Copter";
		case 21 : return "Battleship";
		case 22 : return "Carrier";
		case 23 : return "Cruiser";
		case 24 : return "Lander";
		case 25 : return "Submarine";
		case 26 : return "Gunboat";
		default : return "";
		}
	}

	/**
	 * Draws a fixed sample tile for the terrain, without neighbour-based styles, and returns its
	 * label. Paired ids such as 11 and 26 or 13 and 27 share one preview and name. Tall sprites
	 * start above y so 48 source rows fit.
	 */
	private String drawTerrPreview(Graphics2D G2D, Terrain t, int x, int y) {
		switch (t.id) {
		case 0 : G2D.drawImage(Resources.terrain[1], x+5, y+5, x+29, y+29, 
					0, 24, 24, 48, null);
				return "Plain";
		case 1 : G2D.drawImage(Resources.terrain[2], x+5, y+5, x+29, y+29, 
					0, 0, 24, 24, null);
				return "Wood";
		case 2 : G2D.drawImage(Resources.terrain[2], x+5, y-5, x+29, y+29, 
					0, 24, 24, 58, null);
				return "Mountain";
		case 3 : G2D.drawImage(Resources.terrain[1], x+5, y+5, x+29, y+29, 
					24, 24, 48, 48, null);
				return "Wasteland";
		case 4 : G2D.drawImage(Resources.terrain[1], x+5, y+5, x+29, y+29, 
					48, 24, 72, 48, null);
				return "Ruin";
		case 5 : G2D.drawImage(Resources.terrain[1], x+5, y-19, x+29, y+29, 
					72, 0, 96, 48, null);
				return "Fire";
		case 6 : G2D.drawImage(Resources.terrain[1], x+5, y+5, x+29, y+29, 
					96, 24, 120, 48, null);
				return "Sea";
		case 7 : G2D.drawImage(Resources.terrain[1], x+5, y+5, x+29, y+29, 
					120, 24, 144, 48, null);
				return "Reef";
		case 8 : G2D.drawImage(Resources.terrain[1], x+5, y+5, x+29, y+29, 
					144, 24, 168, 48, null);
			return "Rough";
		case 9 : G2D.drawImage(Resources.terrain[1], x+5, y+5, x+29, y+29,
					96, 24, 120, 48, null);
				G2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f));
				G2D.drawImage(Resources.terrain[1], x+5, y-5, x+29, y+29,
						168, 14, 192, 48, null);
				G2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
			return "Mist";
		case 10: G2D.drawImage(Resources.terrain[3], x+5, y+5, x+29, y+29, 
					240, 0, 264, 24, null);
				return "Road";
		case 11: case 26 :
				G2D.drawImage(Resources.terrain[1], x+5, y+5, x+29, y+29,
						96, 24, 120, 48, null);
				G2D.drawImage(Resources.terrain[3], x+5, y+5, x+29, y+29, 
					240, 24, 264, 48, null);
				return "Bridge";
		case 12: G2D.drawImage(Resources.terrain[3], x+5, y+5, x+29, y+29, 
					240, 48, 264, 72, null);
				return "River";
		case 13: case 27 :
				G2D.drawImage(Resources.terrain[1], x+5, y+5, x+29, y+29, 
					0, 24, 24, 48, null);
				G2D.drawImage(Resources.terrain[3], x+5, y+5, x+29, y+29, 
					240, 72, 264, 96, null);
				return "Plasma";
		case 14: case 28 :
				G2D.drawImage(Resources.terrain[1], x+5, y+5, x+29, y+29, 
					0, 24, 24, 48, null);
				G2D.drawImage(Resources.terrain[3], x+5, y+1, x+29, y+29, 
					0, 96, 24, 124, null);
				return "Meteor";
		case 15: G2D.drawImage(Resources.terrain[1], x+5, y+5, x+29, y+29, 
					96, 24, 120, 48, null);
				G2D.drawImage(Resources.terrain[4], x+5, y+5, x+29, y+29, 
						336, 0, 360, 24, null);
				return "Beach";
		case 16: G2D.drawImage(Resources.terrain[1], x+5, y+5, x+29, y+29, 
					0, 24, 24, 48, null);
				// For id 16, colour 0 shows the neutral sheet column and the label Silo. Any other
				// colour shows the owner's sheet and the label HQ.
				if (t.colour == 0) {
					G2D.drawImage(Resources.property[0], x+5, y-19, x+29, y+29, 
					216, 0, 240, 48, null);
				return "Silo";
				} G2D.drawImage(Resources.property[t.colour], x+5, y-19, x+29, y+29, 
					0, 0, 24, 48, null);
				return "HQ";
		case 17: G2D.drawImage(Resources.terrain[1], x+5, y+5, x+29, y+29, 
					0, 24, 24, 48, null);
				G2D.drawImage(Resources.property[t.colour], x+5, y-19, x+29, y+29, 
					24, 0, 48, 48, null);
				return "City";
		case 18: G2D.drawImage(Resources.terrain[1], x+5, y+5, x+29, y+29, 
					0, 24, 24, 48, null);
				G2D.drawImage(Resources.property[t.colour], x+5, y-19, x+29, y+29, 
					48, 0, 72, 48, null);
				return "Base";
		case 19: G2D.drawImage(Resources.terrain[1], x+5, y+5, x+29, y+29,
						96, 24, 120, 48, null);
				G2D.drawImage(Resources.property[t.colour], x+5, y-19, x+29, y+29, 
					72, 0, 96, 48, null);
				return "Port";
		case 20: G2D.drawImage(Resources.terrain[1], x+5, y+5, x+29, y+29, 
					0, 24, 24, 48, null);
				G2D.drawImage(Resources.property[t.colour], x+5, y-19, x+29, y+29, 
					96, 0, 120, 48, null);
				return "Airport";
		case 21: G2D.drawImage(Resources.terrain[1], x+5, y+5, x+29, y+29, 
					0, 24, 24, 48, null);
				G2D.drawImage(Resources.property[t.colour], x+5, y-19, x+29, y+29, 
					120, 0, 144, 48, null);
				return "Radar";
		case 22: G2D.drawImage(Resources.terrain[1], x+5, y+5, x+29, y+29, 
					0, 24, 24, 48, null);
				G2D.drawImage(Resources.property[t.colour], x+5, y-19, x+29, y+29, 
					144, 0, 168, 48, null);
				return "C. Tower";
		case 23: G2D.drawImage(Resources.terrain[1], x+5, y+5, x+29, y+29,
						96, 24, 120, 48, null);
				G2D.drawImage(Resources.property[t.colour], x+5, y-19, x+29, y+29, 
					168, 0, 192, 48, null);
				return "Temp. Port";
		case 24: G2D.drawImage(Resources.terrain[1], x+5, y+5, x+29, y+29, 
					0, 24, 24, 48, null);
				G2D.drawImage(Resources.property[t.colour], x+5, y-19, x+29, y+29, 
					192, 0, 216, 48, null);
				return "Temp. Air.";
		case 25: case 50 : G2D.drawImage(Resources.terrain[5], x+5, y+5, x+29, y+29, 
					0, 0, 72, 72, null);
				return "Talon Gun";
		case 29: G2D.drawImage(Resources.terrain[5], x+5, y+5, x+29, y+29,
					72, 0, 144, 72, null);
				return "Talon Gun";
		default: return "";
		}
	}

	@Override
	public Dimension getPreferredScrollableViewportSize() {
		return getPreferredSize();
	}

	/**
	 * Arrow clicks scroll 36 px and page clicks scroll 72 px, whatever the orientation or
	 * direction.
	 */
	@Override
	public int getScrollableUnitIncrement(Rectangle visibleRect,
			int orientation, int direction) {
		return 36;
	}

	@Override
	public int getScrollableBlockIncrement(Rectangle visibleRect, 
			int orientation, int direction) {
		return 72;
	}

	/**
	 * Returning false keeps the panel at its preferred size instead of stretching to the viewport,
	 * so scroll bars appear when the map is larger than the visible area.
	 */
	@Override
	public boolean getScrollableTracksViewportWidth() {
		return false;
	}

	@Override
	public boolean getScrollableTracksViewportHeight() {
		return false;
	}
	
}
