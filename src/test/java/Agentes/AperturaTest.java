/*
 * Starts Charlie and the narrator, with a probe under Barney's name, and checks the opening. The
 * narrator shows two lines with the microphone image, and Charlie registers alone as
 * saludoInvitado. Charlie sends "1" to Barney and greets him once answered "3".
 */
package Agentes;

import static Agentes.Plataforma.*;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class AperturaTest {

	@Test
	public void narradorAbreYCharlieSeRegistraLlamaABarneyYSaluda() throws Exception {
		// The probe takes Barney's local name, so whatever Charlie sends to Barney is queued here
		// instead of reaching a real guest.
		Sonda barney = sonda("Barney", false);
		iniciar("Charlie", "Charlie");
		iniciar("Narrador", "Narrador");
		esperarDialogo("Charlie Sheen organiza una fiesta en su lujosa casa junto a playa,", 8);
		esperarDialogo("son las 10.pm y comienzan a llegar los invitados.", 4);
		assertEquals("micro.jpg", imagen(MainAgent.interfaz.lblImagen));
		barney.esperar("1", "Charlie", 5);
		assertEquals(Arrays.asList("Charlie"), registrados());

		barney.enviar("Charlie", "3");
		esperarDialogo("Que tal, Barney", 3);
	}
}
