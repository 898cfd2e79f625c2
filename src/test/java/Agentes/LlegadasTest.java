/*
 * Runs the four guests with probes for the bell, the waiter and a registered Charlie. Each arrival
 * must unlock the bell, show its greeting and send "3" to Charlie, in the order Barney, Paquirrin,
 * the loose guests, Borracho. Charlie's replies are expected too, and then comienzaFiesta from the
 * guests. Borracho is then served three drinks through the waiter probe and leaves. A later servir
 * gets no order to the waiter.
 */
package Agentes;

import static Agentes.Plataforma.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class LlegadasTest {

	@Test
	public void llegadaDeLosInvitadosYDespedidaDelBorracho() throws Exception {
		Sonda timbre = sonda("timbre", false);
		// true registers this probe as saludoInvitado, which is why the later DF list includes
		// Charlie.
		Sonda charlie = sonda("Charlie", true);
		Sonda camarero = sonda("Camarero", false);
		iniciar("Barney", "Barney");
		iniciar("Paquirrin", "Paquirrin");
		iniciar("InvitadasSueltillas", "InvitadasSueltillas");
		iniciar("Borracho", "Borracho");

		// The test sends only this first message. Each later arrival must follow from the guests
		// themselves, within waits of up to 15 seconds.
		enviar("Barney", "1");
		timbre.esperar("desblocTimbre", "Barney", 3);
		esperarDialogo("Hola Charlie soy Barney", 5);
		charlie.esperar("3", "Barney", 5);
		timbre.esperar("desblocTimbre", "Paquirrin", 10);
		esperarDialogo("Hola Charlie soy Paquirrin, y hola al resto!", 5);
		charlie.esperar("3", "Paquirrin", 5);
		esperarDialogo("Hola Paquirrin", 5);
		timbre.esperar("desblocTimbre", "InvitadasSueltillas", 15);
		esperarDialogo("Hola Charlie somos, InvitadasSueltillas y hola al resto!", 5);
		charlie.esperar("3", "InvitadasSueltillas", 5);
		esperarDialogo("Que pasaa InvitadasSueltillas", 8);
		timbre.esperar("desblocTimbre", "Borracho", 15);
		esperarDialogo("Hola Charlie soy, Borracho y hola al resto!", 5);
		charlie.esperar("3", "Borracho", 5);
		esperarDialogo("Holiiss Borracho", 12);
		charlie.esperar("comienzaFiesta", "InvitadasSueltillas", 5);
		// Borracho is missing from the sorted list, so he is expected not to register as
		// saludoInvitado.
		assertEquals(Arrays.asList("Barney", "Charlie", "InvitadasSueltillas", "Paquirrin"), registrados());

		enviar("Borracho", "servir");
		esperarDialogo("3 copas de whisky", 3);
		camarero.esperar("pide3copas", "Borracho", 5);
		camarero.enviar("Borracho", "acepta3copas");
		esperarDialogo("Muchas gracias", 4);
		assertEquals("copa_logo.jpg", imagen(MainAgent.interfaz.lblConsumicion1));
		assertEquals("copa_logo.jpg", imagen(MainAgent.interfaz.lblConsumicion2));
		assertEquals("copa_logo.jpg", imagen(MainAgent.interfaz.lblConsumicion3));
		charlie.esperar("cambiamusica", "Borracho", 8);
		charlie.esperar("despedida", "Borracho", 12);
		esperarDialogo("Adios Borrachooo!!!", 3);
		// After Borracho's farewell, the first drink icon must be empty again.
		assertNull(MainAgent.interfaz.lblConsumicion1.getIcon());
		for (String invitado : new String[] { "Barney", "InvitadasSueltillas", "Paquirrin" })
			esperarImpreso(invitado + ": Adios Borrachoo!!!", 8);

		enviar("Borracho", "servir");
		// A second servir must bring no message to the waiter probe within four seconds.
		assertNull(camarero.recibidos.poll(4, TimeUnit.SECONDS));
	}
}
