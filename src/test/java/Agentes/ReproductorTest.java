/*
 * Tests Reproductor directly, without starting the JADE platform. A bundled MP3 must produce sound
 * and hold one audio source line until Stop. A missing file must throw on open.
 */
package Agentes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Mixer;

import org.junit.Test;

public class ReproductorTest {

	/**
	 * Sums the open source lines of every mixer. One playing MP3 should give 1, and 0 once
	 * stopped.
	 */
	private static int lineasAbiertas() {
		int n = 0;
		for (Mixer.Info i : AudioSystem.getMixerInfo())
			n += AudioSystem.getMixer(i).getSourceLines().length;
		return n;
	}

	@Test
	public void abreReproduceYParaUnMp3() throws Exception {
		File mp3 = new File(getClass().getResource("/tono.mp3").toURI());
		Plataforma.SONIDO.getParentFile().mkdirs();
		// Deleting the sound file means its length can only grow from this playback.
		Plataforma.SONIDO.delete();
		Reproductor r = new Reproductor();
		r.AbrirFichero(mp3.getPath());
		r.Play();
		assertTrue(Plataforma.sonido(5));
		assertEquals(1, lineasAbiertas());
		r.Stop();
		assertEquals(0, lineasAbiertas());
	}

	@Test(expected = Exception.class)
	public void unFicheroQueNoExisteLanzaAlAbrirlo() throws Exception {
		new Reproductor().AbrirFichero("no-existe.mp3");
	}
}
