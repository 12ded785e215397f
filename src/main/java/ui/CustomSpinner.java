/*
 * A labelled numeric stepper. Clicking ±1, or ±10 when enabled, adds the button's step to the
 * shown value and clamps it to [min, max]. The result goes into the selUnit field named by the
 * label and is shown again. The label text is the only place the current value is kept. setMax
 * sets both the ceiling and the shown value, and -1 disables the buttons.
 */
package ui;

import controllers.MapController;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CustomSpinner extends JPanel implements ActionListener {
	
	/**
	 * Bytes, so constructor limits above 127 wrap: 200 becomes -56.
	 */
	private byte min, max;
	private String name;
	
	private JLabel valLabel;
	
	private JButton m10, m1, p1, p10;
	private boolean tens;
	
	public CustomSpinner(String name, int min, int max, boolean tens) {
		super(null);
		this.name = name;
		this.min = (byte)min;
		this.max = (byte)max;
		this.tens = tens;
		
		JLabel idLabel = new JLabel(name+":");
		idLabel.setBounds(0,0,90,20);
		add(idLabel);

		m1 = button("-1", 116);
		p1 = button("+1", 170);		
		add(m1);
		add(p1);
		
		// Button x positions are -10 at 90, -1 at 116, the value at 140-170, +1 at 170 and +10 at
		// 196.
		if (tens) {
			m10 = button("-10", 90);
			p10 = button("+10", 196);
			add(m10);
			add(p10);
		}
		
		// Shows max until setVal or setMax is called.
		valLabel = new JLabel(String.valueOf(max),JLabel.CENTER);
		valLabel.setBounds(140,0,30,20);
		add(valLabel);
	}
	
	/**
	 * -1 shows "-". Only setMax(-1) also disables the buttons, which keeps a click from trying to
	 * parse "-".
	 */
	public void setVal(byte v) {
		if (v == -1) {
			valLabel.setText("-");
		} else {
			valLabel.setText(String.valueOf(v));
		}
	}
	
	/**
	 * The value is reset to the new maximum. With -1 every button is disabled.
	 */
	public void setMax(byte max) {
		this.max = max;
		setVal(max);
		if (max == -1) {
			setIsEnabled(false);
		} else {
			setIsEnabled(true);
		}
	}

	private JButton button(String s, int x) {
		JButton b = new JButton(s);
		b.setBounds(x,0,24,20);
		b.setMargin(new Insets(1,0,1,0));
		b.setFocusable(false);
		b.setFont(b.getFont().deriveFont(11f));
		b.addActionListener(this);
		return b;
	}
	
	private void setIsEnabled(boolean b) {
		if (tens) {
			m10.setEnabled(b);
			p10.setEnabled(b);
		}
		m1.setEnabled(b);
		p1.setEnabled(b);
	}
	
	public void actionPerformed(ActionEvent e) {
		// The current value is read back from the label, so setVal must have shown a number.
		byte val = Byte.parseByte(valLabel.getText());
		// the button label ("-10", "+1", ...) is the step
		val += Byte.parseByte(e.getActionCommand());
		// Clamping runs after the byte addition. At 95 with max 99, "+10" gives 105 and is cut to
		// 99. At 125, "+10" wraps to -121 and is raised to min.
		if (val < min) {
			val = min;
		} else if (val > max) {
			val = max;
		}
		
		// Exact match on the name. Any other name only updates the label.
		if (name.equals("HP")) {
			MapController.selUnit.hp = val;
		} else if (name.equals("Fuel")) {
			MapController.selUnit.fuel = val;
		} else if (name.equals("Ammo / Mtl")) {
			MapController.selUnit.ammo = val;
		}
		setVal(val);
	}
	
	
}
