package client;

import components.menu.MapMenu;
import components.screens.Preferences;

import controllers.MapKeyController;

import java.awt.event.KeyEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JOptionPane;

import map.Map;
import map.Terrain;

import res.Resources;

public class OptionsManager
{
	/**
	 * The file holds width and height as shorts, then the terrain byte, the tileset byte, the grid
	 * and cursor flags, the tile size byte and six key codes. loadOptions reads them in the same
	 * order. A failure to save is reported in a message.
	 */
	public static void saveOptions()
	{
		try( DataOutputStream output = new DataOutputStream( new FileOutputStream("Data/settings") ) )
		{
			output.writeShort( (int)Preferences.width.getValue() );
			output.writeShort( (int)Preferences.height.getValue() );
			output.writeByte( getTerrByte( Preferences.defTerr.getSelectedItem().toString() ) );
			output.writeByte( getTileByte( Preferences.defTile.getSelectedItem().toString() ) );
			output.writeBoolean( Preferences.grid.isSelected() );
			output.writeBoolean( Preferences.cursor.isSelected() );
			// Stores the tile size itself: 0x18 is 24 and 0x10 is 16, the same values setTileSize
			// uses.
			if( Preferences.zoom.isSelected() )
				output.writeByte( 0x18 );
			else
				output.writeByte( 0x10 );

			// Each key code is written whole, as an int.
			for( int i = 0; i < 6; i++ )
				output.writeInt( MapKeyController.key[i] );

			output.close();

			return;
		}
		catch( Exception e )
		{
			JOptionPane.showMessageDialog( null, "Error Saving Settings" );
		}
	}

	public static void loadOptions()
	{
		// Without the file, built-in defaults apply and nothing is written back.
		File f = new File("Data/settings");
		if( f.exists() )
		{
			// Only IOException is caught; after a failure, the fields already read keep their new
			// values.
			try( DataInputStream input = new DataInputStream( new FileInputStream(f) ) )
			{
				Map.width = input.readShort();
				Map.height = input.readShort();
				MapMenu.resizeMap( 30, 20 );
				// The saved terrain becomes the brush ID and fills every tile.
				Main.idToPlace = input.readByte();

				// Fill map with default terrain
				for( int x = 0; x < Map.width; x++ )
					for( int y = 0; y < Map.height; y++ )
						Map.setTerrain( x, y, new Terrain(Main.idToPlace, 0) );
				setTileset( input.readByte() );
				MapMenu.grid.setSelected( input.readBoolean() );
				MapMenu.cursor.setSelected( input.readBoolean() );
				// Read straight into the tile size, so the file is expected to hold 24 or 16.
				Main.tS = input.readByte();

				for( int i = 0; i < 6; i++ )
					MapKeyController.key[i] = input.readInt();

				input.close();

				return;
			}
			catch( IOException e )
			{
				// A file cut short after the size leaves the grid at its old size, so it is
				// brought to the size read
				MapMenu.resizeMap( Map.tile.length, Map.tile[0].length );
			}
		}
		else
		{
			// Default Settings
			Map.width = 30;
			Map.height = 20;
			Main.idToPlace = 0;
			setTileset( (byte) 0 );
			MapMenu.grid.setSelected(true);
			MapMenu.cursor.setSelected(true);
			Main.tS = 24;

			MapKeyController.key[0] = KeyEvent.VK_Z;
			MapKeyController.key[1] = KeyEvent.VK_X;
			MapKeyController.key[2] = KeyEvent.VK_UP;
			MapKeyController.key[3] = KeyEvent.VK_DOWN;
			MapKeyController.key[4] = KeyEvent.VK_LEFT;
			MapKeyController.key[5] = KeyEvent.VK_RIGHT;
		}
	}

	static void setTileset( Byte tileset )
	{
		// Codes outside 0 to 3 leave the tileset unchanged.
		if( tileset == 0x00 )
			Resources.setTileset( "Normal" );
		else if( tileset == 0x01 )
			Resources.setTileset( "Ruin" );
		else if( tileset == 0x02 )
			Resources.setTileset( "Desert" );
		else if( tileset == 0x03 )
			Resources.setTileset( "Snow" );
	}

	static void setTileSize( boolean zoom )
	{
		if( zoom )
			Main.tS = 24;
		else
			Main.tS = 16;
	}

	/**
	 * Unknown names fall back to 0x00, the Plains code.
	 */
	static Byte getTerrByte( String terr )
	{
		if( terr.equals( "Plains" ) )
			return 0x00;
		else if( terr.equals( "Sea" ) )
			return 0x06;
		else if( terr.equals( "Woods" ) )
			return 0x01;
		else if( terr.equals( "Mountains" ) )
			return 0x02;
		else if( terr.equals( "Wasteland" ) )
			return 0x03;
		else if( terr.equals( "Ruins" ) )
			return 0x04;
		else if( terr.equals( "Fire" ) )
			return 0x05;
		else
			return 0x00;
	}

	static Byte getTileByte( String tile )
	{
		// The reverse of setTileset; unknown names give 0x00.
		if( tile.equals( "Normal" ) )
			return 0x00;
		else if( tile.equals( "Ruin" ) )
			return 0x01;
		else if( tile.equals( "Desert" ) )
			return 0x02;
		else if( tile.equals( "Snow" ) )
			return 0x03;
		else
			return 0x00;
	}
}
