/*
 * Constructing this agent creates the shared window, stores it in the static interfaz the other
 * agents use, centres it on screen and shows it.
 */
package Agentes;

import jade.gui.GuiAgent;
import jade.gui.GuiEvent;

import java.awt.Dimension;
import java.awt.Toolkit;

public class MainAgent extends GuiAgent {
	
	static InterfazGrafica interfaz;
	
	public MainAgent(){
		interfaz = new InterfazGrafica(this);
		
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = interfaz.getSize();
		interfaz.setLocation((screenSize.width - frameSize.width) / 2,
		(screenSize.height - frameSize.height) / 2);
		interfaz.setVisible(true);
	}
	
	@Override
	protected void onGuiEvent(GuiEvent arg0) {
		
	}
}
