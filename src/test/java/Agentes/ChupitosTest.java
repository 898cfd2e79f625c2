/*
 * Follows Charlie from the drunk's farewell to shots for himself and the loose guests, the drink
 * icons, and a refused cigarette offer. It ends with the guests sending ligar1 to a Barney probe.
 */
package Agentes;

import static Agentes.Plataforma.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChupitosTest {

	@Test
	public void chupitosYCigarrosHastaQueBarneyLiga() throws Exception {
		Sonda barney = sonda("Barney", false);
		Sonda camarero = sonda("Camarero", false);
		iniciar("Charlie", "Charlie");
		iniciar("InvitadasSueltillas", "InvitadasSueltillas");
		enviar("Charlie", "despedida");
		// Waits are upper bounds polled every 100 ms, so a longer timeout only slows a failing
		// run, never a passing one.
		esperarDialogo("Adios Borrachooo!!!", 11);
		esperarDialogo("Camarero un par de chupitos para mi otro par para estas chicas sueltillas", 5);
		camarero.esperar("ChupitosCamarero", "Charlie", 5);
		// The probe never answers on its own, so the test sends the waiter's aceptaChupitos itself
		// to let Charlie go on.
		camarero.enviar("Charlie", "aceptaChupitos");
		esperarDialogo("Gracias, chicas! arriba abajo al centro y pa dentro", 3);
		esperarDialogo("aaaaj que fuertes estan!", 10);
		assertEquals("copa_logo.jpg", imagen(MainAgent.interfaz.lblConsumicion1));
		assertEquals("copa_logo.jpg", imagen(MainAgent.interfaz.lblConsumicion2));
		esperarDialogo("¿Quereis fumar?, estaba sacando unos cigarros.", 5);
		assertEquals("charlieCigarros.gif", imagen(MainAgent.interfaz.lblImagen));
		esperarDialogo("No fumamos, gracias, somos sanas.", 5);
		barney.esperar("ligar1", "InvitadasSueltillas", 5);
	}
}
