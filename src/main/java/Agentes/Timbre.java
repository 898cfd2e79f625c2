/*
 * Acts as a doorbell. Setup waits for the first message, and only if its id is "desblocTimbre"
 * adds a cyclic behaviour. That behaviour plays a sound file, shows the bell text and image on the
 * shared interface, waits 3 s and sends "abreLaPuerta" to another agent. Any other first message
 * leaves the agent with no behaviours.
 */
package Agentes;

import jade.core.AID;
import jade.core.Agent;
import jade.core.behaviours.CyclicBehaviour;
import jade.lang.acl.ACLMessage;

import javax.swing.ImageIcon;

public class Timbre extends Agent{
	private AID AgenteReceptor;

	private String ArchivoSonido = "D:\\Descargas\\Timbre.mp3";

	/**
	 * Static, so every instance of this class shares it; created only when the unlock message
	 * arrives.
	 */
	private static Reproductor r;
	static MainAgent mainAgent;
    ImageIcon img1 = new ImageIcon("C:\\Users\\Usuario\\Pictures\\timbre.jpg");
	public void setup() {
		// Blocks setup itself, so the agent does nothing else until a message arrives; this one
		// message decides whether the bell ever rings.
		ACLMessage msg = blockingReceive();
        if (msg != null) {
			if (msg.getConversationId().equals("desblocTimbre")) {
				r = new Reproductor();
                addBehaviour(new CyclicBehaviour(this) {
					@Override
					public void action() {
                        System.out.println("reproduce");
						// Each step has its own catch, so if opening or playing fails, the error
						// is printed and the dialogue and message still go out.
						try {
							r.AbrirFichero(ArchivoSonido);
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							r.Play();
						} catch (Exception e) {
							e.printStackTrace();
						}
                        mainAgent.interfaz.changeDialogo("DIN, DONG!!");
                        mainAgent.interfaz.changeImagen(img1);
						try {
							Thread.currentThread( ).sleep( 3000 );
						} catch (Exception e) {
						}
						ACLMessage inform = new ACLMessage(ACLMessage.INFORM);

						AgenteReceptor = new AID();
						AgenteReceptor.setLocalName("Charlie");
                        inform.setConversationId("abreLaPuerta");
						inform.addReceiver(AgenteReceptor);
						send(inform);
                        // block() parks the behaviour until a new message reaches the agent; since
                        // action never reads the queue, each arrival rings the bell again.
                        block();
                    }
				});
			}
		}
	}
}
