/*
 * Starts the editor and builds its window. main queues setup on the Swing event thread, which
 * sizes and centres the frame, loads resources, initialises the map, builds the GUI and then
 * applies saved options. Every widget is a public static field, so listeners, controllers and the
 * options loader reach them directly.
 */
package client;

import components.menu.Menu;
import components.panels.MapPanel;
import components.panels.TerrainPanel;
import components.panels.UnitPanel;

import controllers.ChoiceController;
import controllers.MapKeyController;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Point;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import map.Map;

import res.Resources;
import res.id.Army_ID;

import ui.CustomCombo;
import ui.CustomSpinner;

public class Main
{
	public static JFrame window;
	public static JScrollPane scrollPane;
	public static MapPanel map = new MapPanel();

    public static JTabbedPane tab;
	public static TerrainPanel tChoice;
	public static UnitPanel uChoice;

	public static JPanel tControl;
	public static JPanel uControl;

	public static JComboBox army1;
	public static JComboBox tools;

	public static JCheckBox CO;
	public static JCheckBox load;

	public static CustomSpinner hp;
	public static CustomSpinner fuel;
	public static CustomSpinner ammo;

	public static CustomCombo uArmy;
	public static CustomCombo ai;
	public static CustomCombo rank;

	public static JLabel coordLabel;

	/**
	 * Tile size in pixels. The map's preferred size is its width and height in tiles times this
	 * value, and loadOptions may set it from the settings file.
	 */
	public static int tS = 24;

	/**
	 * Terrain id the brush places; the terrain tab resets it to 0, and loadOptions sets it from
	 * the saved default terrain.
	 */
	public static int idToPlace = 0;


	public static void main( String[] args )
	{
		SwingUtilities.invokeLater( new Runnable()
		{
			public void run()
			{
				window = new JFrame( "DoR Map Editor" );
				window.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
				window.setSize( new Dimension( 1000, 546 ) );
				window.setVisible( true );

				Point centre = new Point( GraphicsEnvironment.getLocalGraphicsEnvironment().getCenterPoint() );
				// Subtracting half the frame size, 500 by 273, puts the frame's centre on the
				// screen centre.
				Point pos = new Point( centre.x - 500, centre.y - 273 );
				window.setLocation( pos );

				Resources.loadResources( window );
				Map.init();
				createGUI( window.getContentPane() );

				// Runs after createGUI, since it resizes the map and sets MapMenu's grid and
				// cursor boxes.
				OptionsManager.loadOptions();
			}
		} );
	}

	public static void createGUI( Container pane )
	{
		// With no layout manager, each component is placed by setBounds, and ResizeListener moves
		// them when the frame changes size.
		pane.setLayout( null );

		window.add( new Menu() );
		window.addComponentListener( new ResizeListener() );

		// Scroll Pane UI
		scrollPane = new JScrollPane( map );
		scrollPane.setBounds( 5, 25, 720, 480 );
		scrollPane.setBorder( null );
		// Scrolling changes the viewport, so the map is repainted for the part now in view.
		scrollPane.getViewport().addChangeListener( new ChangeListener()
		{
			public void stateChanged( ChangeEvent e )
			{
				map.repaint();
			}
		} );

		pane.add( scrollPane );

		// Terrain/Unit Choice UI
		tChoice = new TerrainPanel();
		tChoice.addMouseListener( new ChoiceController() );
		uChoice = new UnitPanel();
		uChoice.addMouseListener( new ChoiceController() );
 
		tab = new JTabbedPane();
		tab.setBounds( 740, 25, 230, 240 );
		tab.add( "Terrain", tChoice );
		tab.add( " Units ", uChoice );
		tab.addChangeListener( new Listener() );
		// Not focusable, like the combo boxes below, so clicking it leaves keyboard focus on the
		// window, where MapKeyController gets key presses.
		tab.setFocusable( false );

		pane.add( tab );

		// Brush UI
		tControl = new JPanel();
		tControl.setLayout( null );
		tControl.setBounds( 740, 275, 230, 90 );
		pane.add( tControl );

		JLabel temp = new JLabel( "Army:" );
		temp.setBounds( 5, 5, 80, 20 );
		tControl.add( temp );

		army1 = new JComboBox( Army_ID.PCOLOURS );
		// The same Listener class handles army choices, repainting both choice panels.
		army1.addActionListener( new Listener() );
		army1.setBounds( 5+90, 5, 130, 20 );
		army1.setFocusable( false );
		tControl.add( army1 );

		temp = new JLabel( "Drawing Tool:" );
		temp.setBounds( 5, 35, 90, 20 );
		tControl.add( temp );

		String[] tool = { "Pencil", "Paint", "Rectangle", "Filled Rectangle", "Line" };
		tools = new JComboBox( tool );
		tools.setBounds( 5+90, 35, 130, 20 );
		tools.setFocusable( false );
		tControl.add( tools );

		// Unit UI
		uControl = new JPanel();
		// Hidden at start because the tab opens on Terrain and the tab's listener runs only on a
		// change.
		uControl.setVisible( false );
		uControl.setLayout( null );
		uControl.setBounds( 740, 275, 230, 210 );
		pane.add( uControl );

		// Custom Comboboxes and Spinners
		uArmy = new CustomCombo( "Unit Colour", Army_ID.UCOLOURS );
		uArmy.setBounds( 5, 5, 220, 20 );
		uControl.add( uArmy );

		String[] ais = { "Attack", "All Out", "Defence", "Stop", "None" };
		ai = new CustomCombo( "AI", ais );
		ai.setBounds( 5, 35, 220, 20 );
		uControl.add( ai );

		String[] ranks = { "None", "Rank I", "Rank II", "Rank V", "CO Unit" };
		rank = new CustomCombo( "Rank", ranks );
		rank.setBounds( 5, 65, 220, 20 );
		uControl.add( rank );

		hp = new CustomSpinner( "HP", 1, 10, false );
		hp.setBounds( 5, 95, 220, 20 );
		uControl.add( hp );

		ammo = new CustomSpinner( "Ammo / Mtl", 0, 0, false );
		ammo.setBounds( 5, 125, 220, 20 );
		uControl.add( ammo );

		fuel = new CustomSpinner( "Fuel", 0, 99, true );
		fuel.setBounds( 5, 155, 220, 20 );
		uControl.add( fuel );

		coordLabel = new JLabel();
		coordLabel.setBounds( 900, 492, 75, 10 );
		pane.add( coordLabel );

		window.addKeyListener( new MapKeyController() );
	}
}
