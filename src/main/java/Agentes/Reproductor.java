package Agentes;

import java.io.File;

import javazoom.jlgui.basicplayer.BasicPlayer;

/**
 * Reproductor de MP3 que usan Timbre y Charlie. BasicPlayer reproduce en un hilo propio, asi que
 * Play() no retiene el hilo del agente que lo llama.
 */
public class Reproductor {
	private BasicPlayer player = new BasicPlayer();

	/**
	 * Abre el fichero indicado; lanza una excepcion si no existe o no se puede reproducir.
	 */
	public void AbrirFichero(String ruta) throws Exception {
		player.open(new File(ruta));
	}

	public void Play() throws Exception {
		player.play();
	}

	public void Stop() throws Exception {
		player.stop();
	}
}
