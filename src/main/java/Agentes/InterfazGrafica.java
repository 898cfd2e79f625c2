/*
 * Builds the one window the agents share: a large character image, a dialogue line below it and
 * three small side slots, all at fixed pixel positions. Each change method replaces one label's
 * icon or text, so the last call wins; null clears an icon.
 */
package Agentes;

import jade.gui.GuiAgent;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class InterfazGrafica extends JFrame {

	public JLabel lblImagen;
	public JLabel lbldialogo;
	public JLabel lblConsumicion1;
	public JLabel lblConsumicion2;
	public JLabel lblConsumicion3;
	
	private GuiAgent owner;
	
	public InterfazGrafica(GuiAgent a) {
		owner = a;
		
		this.setMinimumSize(new Dimension (700,400));
		// With a null layout each label keeps the absolute bounds set below, and resizing the
		// frame does not move them.
		getContentPane().setLayout(null);
		{
			lblImagen = new JLabel("");
			lblImagen.setHorizontalAlignment(SwingConstants.CENTER);
			lblImagen.setIcon(new ImageIcon("C:\\Users\\Usuario\\Pictures\\countdown.gif"));
			lblImagen.setBounds(182, 11, 290, 240);
			getContentPane().add(lblImagen);
			
		}
		{
			lbldialogo = new JLabel("dialogo");
			lbldialogo.setFont(new Font("Tahoma", Font.BOLD, 18));
			lbldialogo.setHorizontalAlignment(SwingConstants.CENTER);
			lbldialogo.setBounds(10, 278, 664, 73);
			getContentPane().add(lbldialogo);
		}
		{
			lblConsumicion1 = new JLabel("");
			lblConsumicion1.setIcon(null);
			// The slots share x 482, just right of the main image, which ends at 182 + 290 = 472.
			lblConsumicion1.setBounds(482, 11, 63, 81);
			getContentPane().add(lblConsumicion1);
		}
		{
			lblConsumicion2 = new JLabel("");
			lblConsumicion2.setBounds(482, 90, 63, 81);
			getContentPane().add(lblConsumicion2);
		}
		{
			lblConsumicion3 = new JLabel("");
			lblConsumicion3.setBounds(482, 164, 63, 87);
			getContentPane().add(lblConsumicion3);
		}
		
	}
	
	public void changeImagen(ImageIcon img){
		this.lblImagen.setIcon(img);
	}
	public void changeImagenConsumi1(ImageIcon img){
		this.lblConsumicion1.setIcon(img);
	}
	public void changeImagenConsumi2(ImageIcon img){
		this.lblConsumicion2.setIcon(img);
	}
	public void changeImagenConsumi3(ImageIcon img){
		this.lblConsumicion3.setIcon(img);
	}
	public void changeDialogo(String frase){
		this.lbldialogo.setText(frase);
	}
}
