/*
 * Transforms the static tile grid in Map. Flips reorder tiles at the same size, mirrors double one
 * side, and the rotations turn the map or build a four-way symmetric square. Methods that change
 * the size also set the map panel's preferred size to tiles times Main.tS and revalidate it, so
 * the scroll pane follows.
 */
package client;

import java.awt.Dimension;

import map.Map;
import map.Tile;

public class Manipulation
{
	public static void flipHorizontal()
	{
		Tile[][] temp = Map.tile.clone();
		Map.tile = new Tile[Map.width][Map.height];
		
		for( int i = 0; i < Map.width; i++ )
			for( int j = 0; j < Map.height; j++ )
				Map.tile[Map.width-i-1][j] = temp[i][j];
	}

	public static void flipVertical()
	{
		Tile[][] temp = Map.tile.clone();
		Map.tile = new Tile[Map.width][Map.height];

		for( int i = 0; i < Map.width; i++ )
			for( int j = 0; j < Map.height; j++ )
				Map.tile[i][Map.height-j-1] = temp[i][j];
	}

	public static void mirrorHorizontal()
	{
		Tile[][] temp = Map.tile.clone();
		Map.width += (Map.width);

		Map.tile = new Tile[Map.width][Map.height];
		Main.map.setPreferredSize( new Dimension(Map.width*Main.tS, Map.height*Main.tS) );
		Main.map.revalidate();

		// Width is already doubled, so this loop covers the old columns; going from 30 to 60,
		// column 0 fills columns 0 and 59.
		for( int i = 0; i < Map.width/2; i++ )
			for( int j = 0; j < Map.height; j++ )
			{
				Map.tile[i][j] = new Tile(temp[i][j]);
				Map.tile[Map.width-i-1][j] = new Tile(temp[i][j]);
			}
	}

	public static void mirrorVertical()
	{
		Tile[][] temp = Map.tile.clone();
		Map.height += (Map.height);

		Map.tile = new Tile[Map.width][Map.height];
		Main.map.setPreferredSize( new Dimension(Map.width*Main.tS, Map.height*Main.tS) );
		Main.map.revalidate();

		for( int i = 0; i < Map.width; i++ )
			for( int j = 0; j < Map.height/2; j++ )
			{
				Map.tile[i][j] = new Tile(temp[i][j]);
				Map.tile[i][Map.height-j-1] = new Tile(temp[i][j]);
			}
	}

	public static void rotSymmetry()
	{
		Tile[][] temp = Map.tile.clone();
		int oldW = Map.width;
		int oldH = Map.height;

		// Make the map square, each side being the old width plus the old height
		Map.width += Map.height;
		Map.height = Map.width;

		Main.map.setPreferredSize( new Dimension(Map.width*Main.tS, Map.height*Main.tS) );
		Main.map.revalidate();

		Map.tile = new Tile[Map.width][Map.height];
		for( int i = 0; i < Map.width; i++ )
			for( int j = 0; j < Map.height; j++ )
				Map.tile[i][j] = new Tile();

		// Process
		for( int i = 0; i < oldW; i++ )
			for( int j = 0; j < oldH; j++ )
			{
				System.out.println("i: " + i + "  j: " + j);
				Map.tile[i][j] = temp[i][j];
				// Each old tile goes to its four quarter-turn spots. Going from 30 by 20 to 50 by
				// 50, tile (0,0) fills (49,0), (49,49) and (0,49), and cells that no tile reaches
				// keep a default Tile.
				Map.tile[Map.width-j-1][i] = new Tile(temp[i][j]);
				Map.tile[Map.width-i-1][Map.height-j-1] = new Tile(temp[i][j]);
				Map.tile[j][Map.height-i-1] = new Tile(temp[i][j]);
			}
	}

	public static void rotate( int times )
	{
		// Each pass turns the map a quarter, swapping its height & width
		for( int i = 0; i < times; i++ )
		{
			Tile[][] temp = Map.tile.clone();
			int w = Map.height;
			Map.height = Map.width;
			Map.width = w;

			Main.map.setPreferredSize( new Dimension(Map.width*Main.tS, Map.height*Main.tS) );
			Main.map.revalidate();

			Map.tile = new Tile[Map.width][Map.height];
			for( int x = 0; x < Map.width; x++ )
				for( int y = 0; y < Map.height; y++ )
					Map.tile[Map.width-x-1][y] = temp[y][x];
		}
	}
}
