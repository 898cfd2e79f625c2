/*
 * Checks how agents react to a conversation id they do not know, and to a bell whose first message
 * is not the unlock. The first test expects only the waiter and Charlie to act on a later valid
 * id. It also expects the console to show a NullPointerException and the DiscoRallado.mp3 path.
 * The second expects no ring.
 */
package Agentes;

import static Agentes.Plataforma.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ErroresTest {

	@Test
	public void unIdDesconocidoTerminaALosInvitadosYNoAlCamareroNiACharlie() throws Exception {
		// mp3(false) deletes every path in MP3 and the captured sound file, so no song can be
		// opened during this test.
		mp3(false);
		String[] agentes = { "Barney", "Paquirrin", "InvitadasSueltillas", "Camarero", "Charlie" };
		for (String a : agentes) {
			iniciar(a, a);
			enviar(a, "desconocido");
		}
		enviar("Charlie", "cambiamusica");
		// Paired by index with agentes: ligar1 to Barney, adios3 to Paquirrin, rechazaFumar to the
		// guests, pide3copas to the waiter, fumar to Charlie.
		String[] siguientes = { "ligar1", "adios3", "rechazaFumar", "pide3copas", "fumar" };
		for (int i = 0; i < agentes.length; i++)
			enviar(agentes[i], siguientes[i]);

		esperarDialogo("tome caballero 3 copas", 3);
		esperarDialogo("¿Quereis fumar?, estaba sacando unos cigarros.", 5);
		assertFalse(dialogos.contains("Camarero, dos copas de algo fuerte"));
		assertFalse(dialogos.contains("Adios chiquillaaas!!"));
		assertFalse(dialogos.contains("No fumamos, gracias, somos sanas."));
		String impreso = consola.toString();
		assertTrue(impreso, impreso.contains("NullPointerException"));
		assertTrue(impreso, impreso.contains("DiscoRallado.mp3"));

		// Clearing the label lets an identical line fire a new text change. veces staying at 1
		// then shows that the fumar sent after rdh produced no second line.
		MainAgent.interfaz.changeDialogo("");
		enviar("Charlie", "rdh");
		enviar("Charlie", "fumar");
		Thread.sleep(4000);
		assertEquals(1, veces("¿Quereis fumar?, estaba sacando unos cigarros."));
	}

	@Test
	public void elTimbreNoSuenaSiSuPrimerMensajeNoLoDesbloquea() throws Exception {
		// The bell gets abreLaPuerta before desblocTimbre, and no ring may appear within four
		// seconds.
		iniciar("timbre", "Timbre");
		enviar("timbre", "abreLaPuerta");
		enviar("timbre", "desblocTimbre");
		Thread.sleep(4000);
		assertFalse(dialogos.contains("DIN, DONG!!"));
	}
}
