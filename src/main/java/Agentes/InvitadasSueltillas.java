/*
 * Plays the arriving guests in the same cue-driven scene. One behaviour blocks for each message,
 * switches on its conversation id, writes lines and icons to the shared window in
 * MainAgent.interfaz, and cues another agent by local name. On arrival ("6") it finds the
 * registered greeters through the DF and broadcasts a CFP with id "3" to them. Only then does it
 * register itself, so its own broadcast leaves it out. Unlike Charlie, any id without a branch
 * ends the behaviour.
 */
package Agentes;

import jade.core.AID;
import jade.core.Agent;
import jade.core.behaviours.SimpleBehaviour;
import jade.domain.DFService;
import jade.domain.FIPAAgentManagement.DFAgentDescription;
import jade.domain.FIPAAgentManagement.ServiceDescription;
import jade.domain.FIPAException;
import jade.lang.acl.ACLMessage;

import javax.swing.ImageIcon;

/**
 * Clase que representa al agente InvitadasSueltillas.
 */
public class InvitadasSueltillas extends Agent {
	static MainAgent mainAgent;
	boolean fin = false;
	/**
	 * Filled in the "6" branch with the AID of every saludoInvitado registration found at that
	 * moment, possibly none.
	 */
	private AID[] listaInvitados;
	ImageIcon img1 = new ImageIcon("C:\\Users\\Usuario\\Pictures\\sueltillas.gif");
	ImageIcon img2 = new ImageIcon("C:\\Users\\Usuario\\Pictures\\copa_logo.jpg");
	ImageIcon img3 = new ImageIcon("C:\\Users\\Usuario\\Pictures\\chicaLigando.gif");
	
	/**
	 * Configuracion del agente.
	 */
	public void setup() {
		ReceptorComportaminento c = new ReceptorComportaminento();
		addBehaviour(c);

	}

	/**
	 * Clase que se encarga de definir el comportamiento del agente InvitadasSueltillas.
	 */
	class ReceptorComportaminento extends SimpleBehaviour {
		
		/**
		 * Funcion que define el comportamiento del agente.
		 */
		public void action() {
			// Blocks the agent thread until a message arrives. The long sleeps below hold every
			// queued message behind the current one.
			ACLMessage msg = blockingReceive();
			if (msg != null) {
				// Cue "6": rings the "timbre" agent with desblocTimbre, greets everyone
				// registered, then passes the turn to Borracho with id "7".
				if (msg.getConversationId().equals("6")) {
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					System.out.println("ding dong");					
					ACLMessage inform = new ACLMessage(ACLMessage.INFORM);
					AID AgenteReceptor1 = new AID();
					AgenteReceptor1.setLocalName("timbre");
					inform.setConversationId("desblocTimbre");
					inform.addReceiver(AgenteReceptor1);
					send(inform);
					
					
					// Se buscan los invitados registrados para saludarlos
					DFAgentDescription template = new DFAgentDescription();
					ServiceDescription sd1 = new ServiceDescription();
					sd1.setType("saludoInvitado");
					template.addServices(sd1);
					
					try {
						// A search failure skips the greeting, the registration and the cue to
						// Borracho, since all of them sit inside this try. An empty result leaves
						// the CFP without receivers.
						DFAgentDescription[] result = DFService.search(myAgent,template);
						try {
							Thread.sleep(3000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						System.out.println("///////LLEGAN sueltillas///////");
						System.out.println("InvitadasSueltillas" + ": Hola Charlie somos las sueltillas");
						System.out.println("InvitadasSueltillas" + ": Hola a todos los de la fiesta!");
						MainAgent.interfaz.changeDialogo("Hola Charlie somos, "+myAgent.getLocalName()
						+" y hola al resto!");
						MainAgent.interfaz.changeImagen(img1);
						try {
							Thread.sleep(3000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						// Copies the AIDs out of the descriptions, so two registrations found give
						// a two-element array and a CFP with two receivers.
						listaInvitados = new AID[result.length];
						for (int i=0; i<result.length; i++){
							listaInvitados[i] = result[i].getName();
						}
						ACLMessage cfp = new ACLMessage(ACLMessage.CFP);
						for (int i=0;i<listaInvitados.length;++i){
							cfp.addReceiver(listaInvitados[i]);
						}
						cfp.setConversationId("3");
						myAgent.send(cfp);
						// Registering after the search keeps this agent out of its own CFP, while
						// guests that search later will find it and send it id "3".
						DFAgentDescription dfd = new DFAgentDescription();
						dfd.setName(getAID());
						ServiceDescription sd = new ServiceDescription();
						sd.setType("saludoInvitado");
						sd.setName("JADE-saludo");
						dfd.addServices(sd);
						try {
							DFService.register(myAgent, dfd);
						} catch (FIPAException e) {
							e.printStackTrace();
						}		
						try {
							// This 6000 ms pause outlasts Charlie's 3500 ms handling of the same
							// "3" broadcast before Borracho is cued.
							Thread.sleep(6000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						
						ACLMessage inform3 = new ACLMessage(ACLMessage.INFORM);
						AID AgenteReceptor2 = new AID();
						AgenteReceptor2.setLocalName("Borracho");
						inform3.setConversationId("7");
						inform3.addReceiver(AgenteReceptor2);
						send(inform3);
					} catch (FIPAException e) {
						e.printStackTrace();
					}
				}
				else if (msg.getConversationId().equals("3")) {
					try {
						Thread.sleep(9000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					System.out.println("InvitadasSueltillas"
							+ ": Hola " + msg.getSender().getLocalName());
					MainAgent.interfaz.changeDialogo("Holiiss "
							+msg.getSender().getLocalName());
					MainAgent.interfaz.changeImagen(img1);
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					ACLMessage inform = new ACLMessage(ACLMessage.INFORM);
					AID AgenteReceptor1 = new AID();
					AgenteReceptor1.setLocalName("Charlie");
					inform.setConversationId("comienzaFiesta");
					inform.addReceiver(AgenteReceptor1);
					send(inform);
				}
				else if (msg.getConversationId().equals("despedida")){
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					System.out.println(myAgent.getLocalName()+ ": "+
							"Adios Borrachoo!!!");
					MainAgent.interfaz.changeImagen(img1);
					MainAgent.interfaz.changeDialogo("Adios Borrachooo!!!");
				}
				else if(msg.getConversationId().equals("ChupitosCharlie")){//chupitos para todos
					// Clears the two slots Charlie filled and redraws them 500 ms apart before
					// cueing fumar back to Charlie.
					MainAgent.interfaz.changeImagenConsumi1(null);
					MainAgent.interfaz.changeImagenConsumi2(null);
					System.out.println(myAgent.getLocalName()+ ": "+
							"aaaaj que fuertes estan!");
					MainAgent.interfaz.changeImagen(img1);
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					MainAgent.interfaz.changeImagenConsumi1(img2);
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					MainAgent.interfaz.changeImagenConsumi2(img2);
					MainAgent.interfaz.changeDialogo("aaaaj que fuertes estan!");
					System.out.println("aaaaj que fuertes estan!");
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					
					ACLMessage inform = new ACLMessage(ACLMessage.INFORM);
					AID AgenteReceptor1 = new AID();
					AgenteReceptor1.setLocalName("Charlie");
					inform.setConversationId("fumar");
					inform.addReceiver(AgenteReceptor1);
					send(inform);
				}
				else if(msg.getConversationId().equals("rechazaFumar")){//rechazan fumar
					MainAgent.interfaz.changeImagen(img1);
					MainAgent.interfaz.changeDialogo("No fumamos, gracias, somos sanas.");
					System.out.println("No fumamos, gracias, somos sanas.");
					ACLMessage inform = new ACLMessage(ACLMessage.INFORM);
					AID AgenteReceptor1 = new AID();
					AgenteReceptor1.setLocalName("Barney");
					inform.setConversationId("ligar1");
					inform.addReceiver(AgenteReceptor1);
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					send(inform);
				}
				else if(msg.getConversationId().equals("ligar2")){
					MainAgent.interfaz.changeImagen(img3);
					MainAgent.interfaz.changeImagenConsumi3(null);
					MainAgent.interfaz.changeDialogo("No me he caido de ningun sitio!");
					System.out.println("No me he caido de ningun sitio!");
					ACLMessage inform = new ACLMessage(ACLMessage.INFORM);
					AID AgenteReceptor1 = new AID();
					AgenteReceptor1.setLocalName("Barney");
					inform.setConversationId("ligar3");
					inform.addReceiver(AgenteReceptor1);
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					send(inform);
				}
				else if(msg.getConversationId().equals("ligar4")){//se van juntos
					MainAgent.interfaz.changeImagen(img3);
					MainAgent.interfaz.changeImagenConsumi3(null);
					MainAgent.interfaz.changeDialogo("Me encantaría, vamonos!");
					System.out.println("Me encantaría, vamonos!");
					ACLMessage inform = new ACLMessage(ACLMessage.INFORM);
					AID AgenteReceptor1 = new AID();
					AgenteReceptor1.setLocalName("Charlie");
					inform.setConversationId("adios1");
					inform.addReceiver(AgenteReceptor1);
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					send(inform);
				}
				else if(msg.getConversationId().equals("adios2")){
					ACLMessage inform = new ACLMessage(ACLMessage.INFORM);
					AID AgenteReceptor1 = new AID();
					AgenteReceptor1.setLocalName("Paquirrin");
					inform.setConversationId("adios3");
					inform.addReceiver(AgenteReceptor1);
					send(inform);
				}
				else
					fin = true;
			}
		}

		/**
		 * Funcion que determina el final del comportamiento del agente.
		 */
		public boolean done() {
			// Once this is true JADE removes the behaviour, and this agent handles no more
			// messages.
			return fin;
		}
	}
}
