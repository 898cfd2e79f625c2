/*
 * Checks the bell: desblocTimbre makes it ring, show timbre.jpg, play sound and send abreLaPuerta
 * to a Charlie probe. A second desblocTimbre rings again.
 */
package Agentes;

import static Agentes.Plataforma.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimbreTest {

	@Test
	public void suenaAlDesbloquearseYConCadaMensajeSiguiente() throws Exception {
		mp3(true);
		Sonda charlie = sonda("Charlie", false);
		iniciar("timbre", "Timbre");
		enviar("timbre", "desblocTimbre");
		esperarDialogo("DIN, DONG!!", 3);
		assertEquals("timbre.jpg", imagen(MainAgent.interfaz.lblImagen));
		assertTrue(sonido(3));
		charlie.esperar("abreLaPuerta", "timbre", 5);
		// Clearing the label lets the identical ring text fire a new change, so veces counts 2.
		MainAgent.interfaz.changeDialogo("");
		enviar("timbre", "desblocTimbre");
		charlie.esperar("abreLaPuerta", "timbre", 5);
		assertEquals(2, veces("DIN, DONG!!"));
	}
}
