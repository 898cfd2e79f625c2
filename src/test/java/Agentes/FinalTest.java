/*
 * Plays Paquirrin's exit. After adios3 he clears the second drink icon and orders sandwiches from
 * a waiter probe. Once the probe answers marchandoComida, he thanks it, fills all three icons with
 * food and sends adios5 to a Charlie probe.
 */
package Agentes;

import static Agentes.Plataforma.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.swing.ImageIcon;

import org.junit.Test;

public class FinalTest {

	@Test
	public void paquirrinSeQuedaSoloPideComidaYSeDespide() throws Exception {
		Sonda camarero = sonda("Camarero", false);
		Sonda charlie = sonda("Charlie", false);
		iniciar("Paquirrin", "Paquirrin");
		// The icon is set beforehand, so the null check after the farewell shows that Paquirrin
		// cleared it, not that it was never set.
		MainAgent.interfaz.changeImagenConsumi2(new ImageIcon("copa_logo.jpg"));
		enviar("Paquirrin", "adios3");
		esperarDialogo("Adios chiquillaaas!!", 3);
		assertNull(MainAgent.interfaz.lblConsumicion2.getIcon());
		esperarDialogo("Camarerooo!! Preparame 3 sandwiches para el camino", 10);
		camarero.esperar("adios4", "Paquirrin", 5);
		camarero.enviar("Paquirrin", "marchandoComida");
		esperarDialogo("Graciaaas!!!", 5);
		esperarDialogo("Adios Charlie!!!", 6);
		assertEquals("comida.jpg", imagen(MainAgent.interfaz.lblConsumicion1));
		assertEquals("comida.jpg", imagen(MainAgent.interfaz.lblConsumicion2));
		assertEquals("comida.jpg", imagen(MainAgent.interfaz.lblConsumicion3));
		charlie.esperar("adios5", "Paquirrin", 5);
	}
}
