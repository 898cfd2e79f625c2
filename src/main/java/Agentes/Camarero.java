/*
 * Plays the bartender as a JADE agent: one behaviour takes each message, matches its conversation
 * id against five cues, shows a line and its icon on the shared MainAgent.interfaz, and answers
 * with a follow-up id. Each reply goes to an agent fixed by local name. Each pair is one step of a
 * longer exchange; for example, "pide3copas" from Borracho is answered with "acepta3copas", and
 * "comidaBebida" from Barney with "marchandoComidaBebida".
 */
package Agentes;

import jade.core.AID;
import jade.core.Agent;
import jade.core.behaviours.SimpleBehaviour;
import jade.lang.acl.ACLMessage;

import javax.swing.ImageIcon;

public class Camarero extends Agent{
	static MainAgent mainAgent;
	boolean fin = false;
	ImageIcon img1;
	private String ArchivoSonido = "D:\\Descargas\\MiGranNoche.mp3";
    private static Reproductor reproductor;
    public Camarero() {
    	img1= new ImageIcon("C:\\Users\\usuario\\Pictures\\moe.gif");
	}
	public void setup() {
		// This is the agent's only behaviour, so it handles every message the agent reads.
		ReceptorComportaminento comportamiento = new ReceptorComportaminento();
		addBehaviour(comportamiento);
	}
	
	class ReceptorComportaminento extends SimpleBehaviour {
		
		private AID AgenteReceptor;            
		
		
		public void action() {
			
			// Waits for the next message; the sleeps in each branch hold up the agent while they
			// pace the dialogue.
			ACLMessage mensaje = blockingReceive();
			if (mensaje != null){
				// Opening cue: after 2 s it prints the sender's local name and offers service,
				// then after 3 s sends servir to Borracho, which replies with pide3copas.
				if(mensaje.getConversationId().equals("empiezaCamarero")){
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					System.out.println(mensaje.getSender().getLocalName());
					MainAgent.interfaz.changeDialogo("¿Desea una copa o un piscolabis?");
					MainAgent.interfaz.changeImagen(img1);
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					ACLMessage inform = new ACLMessage(ACLMessage.INFORM);
					AID AgenteReceptor1 = new AID();
					AgenteReceptor1.setLocalName("Borracho"); 
					inform.setConversationId("servir");
					inform.addReceiver(AgenteReceptor1);
					send(inform);
					
				}else if(mensaje.getConversationId().equals("pide3copas")){
					// The reply goes out only after the 3 s pause, so the line stays visible
					// before Borracho reacts.
					System.out.println("tome caballero 3 copas");
					MainAgent.interfaz.changeDialogo("tome caballero 3 copas");
					MainAgent.interfaz.changeImagen(img1);
					ACLMessage inform = new ACLMessage(ACLMessage.INFORM);
					AID AgenteReceptor1 = new AID();
					AgenteReceptor1.setLocalName("Borracho"); 
					inform.setConversationId("acepta3copas");
					inform.addReceiver(AgenteReceptor1);
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					send(inform);
					
				}else if(mensaje.getConversationId().equals("ChupitosCamarero")){
					// Answers ChupitosCamarero with aceptaChupitos, sent to another agent by local
					// name.
					System.out.println("marchando ocho chupitos");
					MainAgent.interfaz.changeDialogo("marchando ocho chupitos");
					MainAgent.interfaz.changeImagen(img1);
					ACLMessage inform = new ACLMessage(ACLMessage.INFORM);
					AID AgenteReceptor1 = new AID();
					AgenteReceptor1.setLocalName("Charlie"); 
					inform.setConversationId("aceptaChupitos");
					inform.addReceiver(AgenteReceptor1);
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					send(inform);
				}else if(mensaje.getConversationId().equals("comidaBebida")){
					// Answers Barney's comidaBebida after 2 s; Barney then fills the consumable
					// slots.
					System.out.println("marchando, caballero");
					MainAgent.interfaz.changeDialogo("marchando, caballero");
					MainAgent.interfaz.changeImagen(img1);
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					ACLMessage inform = new ACLMessage(ACLMessage.INFORM);
					AID AgenteReceptor1 = new AID();
					AgenteReceptor1.setLocalName("Barney"); 
					inform.setConversationId("marchandoComidaBebida");
					inform.addReceiver(AgenteReceptor1);
					send(inform);
				}else if(mensaje.getConversationId().equals("adios4")){
					// Answers adios4 with marchandoComida, sent to another agent by local name
					// after a 2 s pause.
					System.out.println("marchando, kiko");
					MainAgent.interfaz.changeDialogo("marchando, kiko");
					MainAgent.interfaz.changeImagen(img1);
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					ACLMessage inform = new ACLMessage(ACLMessage.INFORM);
					AID AgenteReceptor1 = new AID();
					AgenteReceptor1.setLocalName("Paquirrin"); 
					inform.setConversationId("marchandoComida");
					inform.addReceiver(AgenteReceptor1);
					send(inform);
				}
			}
		}
		
		/**
		 * fin starts false and nothing in this class sets it, so the behaviour keeps reading
		 * messages as long as the agent runs; ids not listed above are read and ignored.
		 */
		public boolean done() {
			return fin;
		}
	}

}
