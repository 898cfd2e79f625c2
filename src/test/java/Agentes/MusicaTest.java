/*
 * Checks Charlie's music with MP3 copies in place. comienzaFiesta must bring the opening lines,
 * empiezaCamarero to a waiter probe and sound. cambiamusica must bring new sound. adios5 must
 * bring the farewell lines, the icon changes, a hidden window and no exception on the console.
 */
package Agentes;

import static Agentes.Plataforma.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MusicaTest {

	@Test
	public void charliePoneLaMusicaLaCambiaYAlFinalCierraLaVentana() throws Exception {
		mp3(true);
		Sonda camarero = sonda("Camarero", false);
		iniciar("Charlie", "Charlie");
		enviar("Charlie", "comienzaFiesta");
		esperarDialogo("ya estamos todos...", 5);
		esperarDialogo("que empiece la fiesta.", 4);
		camarero.esperar("empiezaCamarero", "Charlie", 4);
		assertTrue(sonido(3));

		// Deleting the sound file resets its length to zero, so sonido(5) passes only on sound
		// written after cambiamusica.
		SONIDO.delete();
		enviar("Charlie", "cambiamusica");
		assertTrue(sonido(5));
		enviar("Charlie", "adios5");
		esperarDialogo("Adios Kikooo!!", 5);
		esperarDialogo("Otra noche sin pillar me estoy haciendo viejo!!", 5);
		assertEquals("copa_logo.jpg", imagen(MainAgent.interfaz.lblConsumicion2));
		assertNull(MainAgent.interfaz.lblConsumicion3.getIcon());
		assertTrue(hasta(() -> !MainAgent.interfaz.isVisible(), 5));
		assertFalse(consola.toString(), consola.toString().contains("Exception"));
	}
}
