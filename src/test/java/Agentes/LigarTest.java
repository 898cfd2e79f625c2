/*
 * Runs Barney's flirting with the real guests and Charlie, with probes standing in for the waiter
 * and Paquirrin. ligar1 makes Barney order from the waiter probe, and the test sends its reply.
 * Every scripted line must then show within its wait. It ends with the guests sending adios3 to
 * the Paquirrin probe.
 */
package Agentes;

import static Agentes.Plataforma.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LigarTest {

	@Test
	public void barneyLigaYCharlieYLasInvitadasSeDespiden() throws Exception {
		Sonda camarero = sonda("Camarero", false);
		Sonda paquirrin = sonda("Paquirrin", false);
		iniciar("Barney", "Barney");
		iniciar("InvitadasSueltillas", "InvitadasSueltillas");
		iniciar("Charlie", "Charlie");
		enviar("Barney", "ligar1");
		esperarDialogo("Camarero, dos copas de algo fuerte", 3);
		camarero.esperar("comidaBebida", "Barney", 6);
		// The probe does not reply by itself, so the test sends the waiter's marchandoComidaBebida
		// to Barney.
		camarero.enviar("Barney", "marchandoComidaBebida");
		esperarDialogo("Gracias camarero", 4);
		assertEquals("copa_logo.jpg", imagen(MainAgent.interfaz.lblConsumicion1));
		assertEquals("copa_logo.jpg", imagen(MainAgent.interfaz.lblConsumicion2));
		assertEquals("comida.jpg", imagen(MainAgent.interfaz.lblConsumicion3));
		// esperarDialogo searches the whole history, so each line passes whenever it appeared,
		// even if it came before the previous one.
		esperarDialogo("Perdona, ¿te dolió la caida?", 5);
		esperarDialogo("No me he caido de ningun sitio!", 5);
		esperarDialogo("¿No? Pues yo juraria que te has caido del cielo, ÁNGEL", 5);
		esperarDialogo("¿Qué te parece si os venis tu y tus amigas a seguir la fiesta en mi casa?", 6);
		esperarDialogo("Me encantaría, vamonos!", 5);
		esperarDialogo("Adios chicaaas!!", 5);
		esperarDialogo("Adios sortudo cabrón!!", 5);
		paquirrin.esperar("adios3", "InvitadasSueltillas", 6);
	}
}
