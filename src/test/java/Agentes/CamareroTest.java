/*
 * Drives the waiter with every order id at once from the test probe. For each order, it checks the
 * reply id reaching each customer probe and the line the waiter shows, in the order the ids were
 * sent.
 */
package Agentes;

import static Agentes.Plataforma.*;

import org.junit.Test;

public class CamareroTest {

	@Test
	public void camareroAtiendeCadaPedido() throws Exception {
		Sonda borracho = sonda("Borracho", false);
		Sonda charlie = sonda("Charlie", false);
		Sonda barney = sonda("Barney", false);
		Sonda paquirrin = sonda("Paquirrin", false);
		iniciar("Camarero", "Camarero");
		// All five ids are queued before any check. empiezaCamarero is expected to yield servir to
		// Borracho, and each later id one reply to one probe.
		for (String id : new String[] { "empiezaCamarero", "pide3copas", "ChupitosCamarero", "comidaBebida", "adios4" })
			enviar("Camarero", id);
		// Sonda.esperar checks only the next queued message, so the first message each probe
		// receives must be its own reply.
		borracho.esperar("servir", "Camarero", 7);
		esperarDialogo("¿Desea una copa o un piscolabis?", 1);
		borracho.esperar("acepta3copas", "Camarero", 5);
		esperarDialogo("tome caballero 3 copas", 1);
		charlie.esperar("aceptaChupitos", "Camarero", 5);
		esperarDialogo("marchando ocho chupitos", 1);
		barney.esperar("marchandoComidaBebida", "Camarero", 4);
		esperarDialogo("marchando, caballero", 1);
		paquirrin.esperar("marchandoComida", "Camarero", 4);
		esperarDialogo("marchando, kiko", 1);
	}
}
