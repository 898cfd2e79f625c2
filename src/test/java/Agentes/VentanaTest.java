/*
 * Checks the window MainAgent opens: it must be visible and centred on the screen. Each change
 * method must set its label's text or icon, and a null icon must clear the label.
 */
package Agentes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.ImageIcon;

import org.junit.Test;

public class VentanaTest {

	@Test
	public void mainAgentAbreLaVentanaCentradaYSusEtiquetasCambian() throws Exception {
		// arrancar does nothing if another test already started the platform, so the window
		// checked is the shared one.
		Plataforma.arrancar();
		InterfazGrafica v = MainAgent.interfaz;
		assertTrue(v.isVisible());
		Dimension pantalla = Toolkit.getDefaultToolkit().getScreenSize();
		// Centring uses integer division. For example, a 1920-wide screen and a 500-wide window
		// give x = (1920 - 500) / 2 = 710.
		assertEquals((pantalla.width - v.getWidth()) / 2, v.getX());
		assertEquals((pantalla.height - v.getHeight()) / 2, v.getY());

		v.changeDialogo("hola");
		// Plataforma.imagen reduces the icon description to its file name, so a bare name such as
		// a.gif comes back unchanged.
		v.changeImagen(new ImageIcon("a.gif"));
		v.changeImagenConsumi1(new ImageIcon("b.gif"));
		v.changeImagenConsumi2(new ImageIcon("c.gif"));
		v.changeImagenConsumi3(new ImageIcon("d.gif"));
		assertEquals("hola", v.lbldialogo.getText());
		assertEquals("a.gif", Plataforma.imagen(v.lblImagen));
		assertEquals("b.gif", Plataforma.imagen(v.lblConsumicion1));
		assertEquals("c.gif", Plataforma.imagen(v.lblConsumicion2));
		assertEquals("d.gif", Plataforma.imagen(v.lblConsumicion3));
		v.changeImagenConsumi2(null);
		assertNull(v.lblConsumicion2.getIcon());
	}
}
