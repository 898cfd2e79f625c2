/*
 * Starts the scene. After a 3 s wait in setup, a one-shot behaviour prints the opening narration
 * and shows it in two parts, with an image, on the interface of the static mainAgent. It then
 * sends a REQUEST with conversation id "0" to the agent named below, which begins the message
 * exchange.
 */
package Agentes;

import jade.core.AID;
import jade.core.Agent;
import jade.core.behaviours.SimpleBehaviour;
import jade.lang.acl.ACLMessage;

import javax.swing.ImageIcon;

public class Narrador extends Agent {
	/**
	 * Static, so every Narrador instance shares it; the behaviour reaches the interface only
	 * through this field.
	 */
	static MainAgent mainAgent;
    boolean fin = false;
    ImageIcon img1 = new ImageIcon("C:\\Users\\Usuario\\Pictures\\micro.jpg");

    public void setup() {

        try {
			Thread.currentThread( ).sleep( 3000 );
		} catch (Exception e) {
		}
        TwoStepBehaviour c = new TwoStepBehaviour();
        addBehaviour(c);
    }

    class TwoStepBehaviour extends SimpleBehaviour {
    	
    	private AID AgenteReceptor;
        public void action() {
			
			System.out.println("Charlie Sheen organiza una fiesta en su lujosa casa junto a playa, son las 10.pm y comienzan a llegar los invitados.");
			mainAgent.interfaz.changeImagen(img1);
			mainAgent.interfaz.changeDialogo("Charlie Sheen organiza una fiesta en su lujosa casa junto a playa,");
			try {
				Thread.currentThread( ).sleep( 2000 );
			} catch (Exception e) {
			}
			mainAgent.interfaz.changeDialogo("son las 10.pm y comienzan a llegar los invitados.");
			try {
				Thread.currentThread( ).sleep( 3000 );
			} catch (Exception e) {
			}
			// The receiver is addressed by local name alone, so the message goes to whichever
			// agent holds that name on the platform.
			AID id = new AID(); 
			id.setLocalName("Charlie");
			ACLMessage mensaje1 = new ACLMessage(ACLMessage.REQUEST);
			mensaje1.setSender(getAID());
			mensaje1.addReceiver(id);
			mensaje1.setConversationId("0");
			send(mensaje1);
        	// Set after the send so that done() returns true after this single action, and JADE
        	// then removes the behaviour.
        	fin = true;
        }

        public boolean done() { 
        	
            return fin;
            
        }
        
    }
}
