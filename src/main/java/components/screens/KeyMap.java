/*
 * Lists six editor controls with their bound keys and lets the user rebind one by focusing its row
 * and pressing a key. Rows read and write `MapKeyController.key` directly, so a new binding is
 * stored there at once. Each row gets its own `KeyControl`, which finds its row by matching the
 * event source. Back closes the window and opens a new Preferences.
 */
package components.screens;

import controllers.MapKeyController;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class KeyMap extends JFrame {
	
	/**
	 * Ten slots, of which the constructor fills the first six; index i lines up with keyID[i] and
	 * MapKeyController.key[i].
	 */
	JTextArea[] key = new JTextArea[10];
				// Need to make sure which number identifies which action
	String[] keyID = {"A Button", "B Button", "Up", "Down", "Left", "Right"};
	String[] defKeys = {"Z", "X", "Up", "Down", "Left", "Right"};
	
	/** Creates a screen for remapping the controls to the map editor */
	public KeyMap(){
		super("Controls");
		SwingUtilities.invokeLater(new Runnable() {  public void run() {
			setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			setMinimumSize(new Dimension(182, 200));	//size isn't being set?
			setResizable(false);
			setVisible(true);
			setLayout(null);

			Point centre = new Point(GraphicsEnvironment.getLocalGraphicsEnvironment().getCenterPoint());
			// Offsets are half of the 182x200 minimum size, centring the frame.
			Point pos = new Point(centre.x - 91, centre.y - 100);
			setLocation(pos);

			for (int i=0; i<6; i++){
				System.out.println(MapKeyController.key[i]);
				// Row text is the action name, a tab and the readable key name that
				// KeyEvent.getKeyText builds from the stored code.
				key[i] = new JTextArea(keyID[i] + "\t- " + KeyEvent.getKeyText(MapKeyController.key[i]));
					key[i].setEditable(false);
					key[i].setLocation(10, 10 + 20*i);
					key[i].setSize(175, 20);
					// The grey background makes the non-editable area look like a label.
					key[i].setBackground(new Color(238, 238, 238));
					// A separate listener is attached to each row; the listeners hold no state.
					KeyControl kc = new KeyControl();
				key[i].addKeyListener(kc);
				key[i].addFocusListener(kc);
				add(key[i]);
			}

			JButton backButton = new JButton("Back");
				backButton.setLocation(20, 140);
				backButton.setSize(136, 25);
			backButton.addActionListener(new ActionListener(){ public void actionPerformed(ActionEvent e){
				dispose();
				new Preferences();
			}});
			add(backButton);
			
		}});
	}

	/** For managing changes to the controls */
	class KeyControl implements KeyListener, FocusListener{
		
		public void keyTyped(KeyEvent e){}
		public void keyPressed(KeyEvent e){
			// The row is found by comparing each slot with the event source by identity, leaving 0
			// if none matches.
			int keyPressed = 0;
			for (int i = 0; i < key.length; i++){
				if (key[i] == e.getSource()){ keyPressed = i; }
			}
			// The text and the stored code change at the same index, so pressing Q on row 1 sets
			// MapKeyController.key[1] to Q's code.
			key[keyPressed].setText(keyID[keyPressed] + "\t- " + KeyEvent.getKeyText(e.getKeyCode()));
			MapKeyController.key[keyPressed] = e.getKeyCode();
		}
		public void keyReleased(KeyEvent e){}

		public void focusLost(FocusEvent e){
			JTextArea t = (JTextArea)e.getSource();
			t.setForeground(Color.black);
		}
		public void focusGained(FocusEvent e){
			JTextArea t = (JTextArea)e.getSource();
			// Red text marks the row that will take the next key press; focusLost turns it back to
			// black.
			t.setForeground(Color.red);
		}
	}
}
