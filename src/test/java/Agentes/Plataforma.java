package Agentes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import jade.core.AID;
import jade.core.Agent;
import jade.core.Profile;
import jade.core.ProfileImpl;
import jade.core.Runtime;
import jade.core.behaviours.CyclicBehaviour;
import jade.core.behaviours.OneShotBehaviour;
import jade.domain.DFService;
import jade.domain.FIPAAgentManagement.DFAgentDescription;
import jade.domain.FIPAAgentManagement.ServiceDescription;
import jade.lang.acl.ACLMessage;
import jade.wrapper.AgentContainer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Plataforma JADE de las pruebas: un contenedor principal en esta JVM (localhost, sin MTP HTTP)
 * con el MainAgent que abre la ventana, los agentes bajo prueba con su nombre local real y sondas
 * que reciben, bajo el nombre que se les da, lo que los agentes envian.
 */
class Plataforma {
	/** Fichero al que stubs/asound.conf escribe el sonido, relativo al directorio de trabajo. */
	static final File SONIDO = new File("target/sonido.raw");
	static final String[] MP3 = { "D:\\Descargas\\Timbre.mp3", "D:\\Descargas\\MiGranNoche.mp3",
			"D:\\Descargas\\DiscoRallado.mp3", "D:\\Descargas\\DontStopParty.mp3" };
	/** Cada texto que ha mostrado la etiqueta de dialogo, en orden. */
	static final List<String> dialogos = Collections.synchronizedList(new ArrayList<String>());
	/** Lo que se imprime por System.out y System.err. */
	static final ByteArrayOutputStream consola = new ByteArrayOutputStream();
	private static AgentContainer contenedor;
	private static Sonda prueba;

	static synchronized void arrancar() throws Exception {
		if (contenedor != null)
			return;
		SONIDO.getParentFile().mkdirs();
		System.setOut(new PrintStream(new Duplicado(System.out), true));
		System.setErr(new PrintStream(new Duplicado(System.err), true));
		int puerto;
		try (ServerSocket s = new ServerSocket(0)) {
			puerto = s.getLocalPort();
		}
		Profile p = new ProfileImpl("localhost", puerto, null);
		p.setParameter(Profile.LOCAL_HOST, "localhost");
		p.setParameter(Profile.NO_MTP, "true");
		contenedor = Runtime.instance().createMainContainer(p);
		contenedor.createNewAgent("MainAgent", "Agentes.MainAgent", null).start();
		MainAgent.interfaz.lbldialogo.addPropertyChangeListener("text",
				e -> dialogos.add((String) e.getNewValue()));
		prueba = sonda("Prueba", false);
	}

	/** Arranca el agente de la clase dada bajo su nombre local. */
	static void iniciar(String nombre, String clase) throws Exception {
		arrancar();
		contenedor.createNewAgent(nombre, "Agentes." + clase, null).start();
	}

	/** Sonda bajo el nombre dado; registrada, los invitados la encuentran como "saludoInvitado". */
	static Sonda sonda(String nombre, boolean registrada) throws Exception {
		arrancar();
		Sonda s = new Sonda(registrada);
		contenedor.acceptNewAgent(nombre, s).start();
		return s;
	}

	static void enviar(String destino, String id) {
		prueba.enviar(destino, id);
	}

	/** Espera hasta que se cumpla la condicion o pasen los segundos; dice si se cumplio. */
	static boolean hasta(BooleanSupplier condicion, int segundos) throws InterruptedException {
		for (int i = 0; i < segundos * 10 && !condicion.getAsBoolean(); i++)
			Thread.sleep(100);
		return condicion.getAsBoolean();
	}

	static void esperarDialogo(String texto, int segundos) throws InterruptedException {
		if (!hasta(() -> dialogos.contains(texto), segundos))
			fail("No se mostro \"" + texto + "\"; se mostro " + dialogos);
	}

	static void esperarImpreso(String texto, int segundos) throws InterruptedException {
		assertTrue("No se imprimio \"" + texto + "\"", hasta(() -> consola.toString().contains(texto), segundos));
	}

	static int veces(String texto) {
		return Collections.frequency(new ArrayList<String>(dialogos), texto);
	}

	/** Espera a que el sustituto de la tarjeta de sonido reciba sonido. */
	static boolean sonido(int segundos) throws InterruptedException {
		return hasta(() -> SONIDO.length() > 0, segundos);
	}

	/** Nombres locales registrados en el DF como "saludoInvitado", ordenados. */
	static List<String> registrados() throws Exception {
		final CompletableFuture<List<String>> f = new CompletableFuture<List<String>>();
		prueba.addBehaviour(new OneShotBehaviour(prueba) {
			public void action() {
				DFAgentDescription plantilla = new DFAgentDescription();
				ServiceDescription sd = new ServiceDescription();
				sd.setType("saludoInvitado");
				plantilla.addServices(sd);
				try {
					List<String> nombres = new ArrayList<String>();
					for (DFAgentDescription d : DFService.search(myAgent, plantilla))
						nombres.add(d.getName().getLocalName());
					Collections.sort(nombres);
					f.complete(nombres);
				} catch (Exception e) {
					f.completeExceptionally(e);
				}
			}
		});
		return f.get(10, TimeUnit.SECONDS);
	}

	/** Nombre del fichero de la imagen de la etiqueta, o null si esta vacia. */
	static String imagen(JLabel etiqueta) {
		ImageIcon icono = (ImageIcon) etiqueta.getIcon();
		return icono == null ? null : new File(icono.getDescription().replace('\\', '/')).getName();
	}

	/** Pone (o quita) un MP3 corto en cada ruta que nombra el codigo. */
	static void mp3(boolean presentes) throws Exception {
		for (String ruta : MP3) {
			File f = new File(ruta);
			if (presentes) {
				try (InputStream in = Plataforma.class.getResourceAsStream("/tono.mp3")) {
					Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			} else {
				f.delete();
			}
		}
		SONIDO.delete();
	}

	/** Agente de las pruebas que guarda los mensajes que recibe. */
	static class Sonda extends Agent {
		final BlockingQueue<ACLMessage> recibidos = new LinkedBlockingQueue<ACLMessage>();
		private final boolean registrada;

		Sonda(boolean registrada) {
			this.registrada = registrada;
		}

		protected void setup() {
			if (registrada) {
				DFAgentDescription dfd = new DFAgentDescription();
				dfd.setName(getAID());
				ServiceDescription sd = new ServiceDescription();
				sd.setType("saludoInvitado");
				sd.setName("JADE-saludo");
				dfd.addServices(sd);
				try {
					DFService.register(this, dfd);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
			addBehaviour(new CyclicBehaviour(this) {
				public void action() {
					ACLMessage msg = receive();
					if (msg != null)
						recibidos.add(msg);
					else
						block();
				}
			});
		}

		void enviar(String destino, String id) {
			ACLMessage msg = new ACLMessage(ACLMessage.INFORM);
			msg.addReceiver(new AID(destino, AID.ISLOCALNAME));
			msg.setConversationId(id);
			send(msg);
		}

		/** El siguiente mensaje recibido ha de llevar este id y venir de este emisor. */
		void esperar(String id, String emisor, int segundos) throws InterruptedException {
			ACLMessage msg = recibidos.poll(segundos, TimeUnit.SECONDS);
			assertNotNull("No llego \"" + id + "\" a " + getLocalName(), msg);
			assertEquals(id, msg.getConversationId());
			assertEquals(emisor, msg.getSender().getLocalName());
		}
	}

	/** Salida que ademas guarda lo impreso en consola. */
	private static class Duplicado extends java.io.OutputStream {
		private final PrintStream original;

		Duplicado(PrintStream original) {
			this.original = original;
		}

		public void write(int b) {
			original.write(b);
			consola.write(b);
		}
	}
}
