/*
 * Runs one party guest as a JADE agent whose single behaviour reads each message, branches on its
 * conversation id, updates the shared MainAgent.interfaz display and the console, and then sends
 * the next cue. On the arrival cue "1" it notifies the doorbell agent and looks up every agent
 * registered in the DF under "saludoInvitado". It sends those agents the greeting CFP "3",
 * registers itself under the same type and passes "4" on to the next agent, so the guest list
 * grows with each arrival. Later ids drive an order at the bar with Camarero and a back-and-forth
 * exchange with another guest agent. Each of those handlers ends by messaging an agent that takes
 * the next turn.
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

public class Barney extends Agent {

	static MainAgent mainAgent;
	boolean fin = false;
	/**
	 * Filled from the DF search on arrival, so it holds the guests registered at that moment; this
	 * agent is not in it because it registers only after the search.
	 */
	private AID[] listaInvitados;
	ImageIcon img1;
	ImageIcon img2;
	ImageIcon img3;
	ImageIcon img4;
	ImageIcon img5;
	ImageIcon img6;

	/**
	 * Icons are loaded once here, so the message handlers only swap references on the display.
	 */
	public Barney() {
		 img1= new ImageIcon("C:\\Users\\usuario\\Pictures\\barneykill.gif");
		 img2= new ImageIcon("C:\\Users\\usuario\\Pictures\\barneyLigar.gif");
		 img5= new ImageIcon("C:\\Users\\usuario\\Pictures\\barneyAcosador.gif");
		 img6= new ImageIcon("C:\\Users\\usuario\\Pictures\\barneyWink.gif");
		 img3= new ImageIcon("C:\\Users\\usuario\\Pictures\\copa_logo.jpg");
		 img4= new ImageIcon("C:\\Users\\usuario\\Pictures\\comida.jpg");
	}
	public void setup() {

		// This is the agent's only behaviour, so every message the agent handles goes through it.
		ReceptorComportaminento comportamiento = new ReceptorComportaminento();
		addBehaviour(comportamiento);

		
	}


	/**
	 * Handles one message per call to action; JADE keeps calling action until done returns true,
	 * which happens only when a message with an unrecognised conversation id arrives.
	 */
	class ReceptorComportaminento extends SimpleBehaviour {

		public void action() {
			
			// blockingReceive suspends the agent's thread until a message arrives. The
			// Thread.sleep pauses below also hold up every behaviour of this agent while they pace
			// the on-screen dialogue.
			ACLMessage msg = blockingReceive();
			if (msg != null){
				// Ids are compared with equals, so they must match the senders' strings exactly,
				// including case.
				if(msg.getConversationId().equals("1")){
					System.out.println("ding dong");
					// Before greeting, notifies the agent with local name timbre using the id
					// desblocTimbre.
					ACLMessage inform = new ACLMessage(ACLMessage.INFORM);
					AID AgenteReceptor1 = new AID();
					AgenteReceptor1.setLocalName("timbre");
					inform.setConversationId("desblocTimbre");
					inform.addReceiver(AgenteReceptor1);
					send(inform);
					// The template matches any DF entry that offers a service of type
					// saludoInvitado, which is how earlier arrivals are found.
					DFAgentDescription template = new DFAgentDescription();
					ServiceDescription sd1  = new ServiceDescription();
					sd1.setType("saludoInvitado");
					template.addServices(sd1);
					try {
						// If the search throws, the handler at the end only prints the error. The
						// greeting, the CFP, the registration and the "4" hand-off are all
						// skipped, so the next agent is not cued.
						DFAgentDescription[] result = DFService.search(myAgent, template);
					
						try {
							Thread.sleep(3000);
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}

						System.out.println("///////LLEGA EL Barney///////");
						System.out.println("Inivitado1: Hola Charlie soy Barney");
                        ACLMessage informe = new ACLMessage(ACLMessage.INFORM);
                        AID agenteReceptorSaludo = new AID();
                        MainAgent.interfaz.changeDialogo("Hola Charlie soy "+myAgent.getLocalName());
                        MainAgent.interfaz.changeImagen(img6);
                        try {
							Thread.sleep(3000);
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
                        
                       
                        
        				// Example: if two guests are registered, result has length 2 and the CFP
        				// gets two receivers; with zero entries the CFP is still sent, with no
        				// receivers.
        				listaInvitados = new AID[result.length];
        				for (int i = 0; i< result.length; i++)
        				{
        					listaInvitados[i]= result[i].getName();
        				}

        				ACLMessage cfp = new ACLMessage(ACLMessage.CFP);
        				for (int i = 0; i< listaInvitados.length; i++)
        				{
        					cfp.addReceiver(listaInvitados[i]);
        				}
        				// Receivers answer id "3" in their own "3" branch, as this class does
        				// below, by greeting the sender.
        				cfp.setConversationId("3");
        				myAgent.send(cfp);
        				
        				// Registering after the CFP is sent keeps this agent out of its own
        				// greeting list while making it visible to later arrivals' searches.
        				DFAgentDescription dfd = new DFAgentDescription();
        				dfd.setName(getAID());
        				
        				ServiceDescription sd = new ServiceDescription();
        				sd.setType("saludoInvitado");
        				sd.setName("JADE-saludo");
        				dfd.addServices(sd);
        				
        				try{
        					DFService.register(myAgent, dfd);
        				}
        				catch ( FIPAException e){
        					// A registration failure is only printed; this agent then gets no
        					// greeting CFPs from later arrivals but still cues the next agent.
        					e.printStackTrace();
        				}

						try {
							Thread.sleep(3000);
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
						// Id "4" hands the turn to the next arriving agent, which keeps the
						// arrivals in a fixed order.
						ACLMessage inform3 = new ACLMessage(ACLMessage.INFORM);
						AID AgenteReceptor2 = new AID();
						AgenteReceptor2.setLocalName("Paquirrin");            
						inform3.setConversationId("4");
						inform3.addReceiver(AgenteReceptor2);
						send(inform3);
				} catch (FIPAException e2) {
					e2.printStackTrace();
				}
				}else if(msg.getConversationId().equals("3")){

					try {
						Thread.sleep(3000);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
					// Reply to a later arrival's CFP "3": greets the sender by its local name
					// after a pause.
					System.out.println("Barney: Hola "+msg.getSender().getLocalName());
					MainAgent.interfaz.changeDialogo("Hola "+msg.getSender().getLocalName());
					MainAgent.interfaz.changeImagen(img5);
				}else if(msg.getConversationId().equals("despedida")){
            		// Farewell CFP sent by Borracho to its saved guest list; clears all three
            		// consumable slots on the display.
            		System.out.println(myAgent.getLocalName()+": "+"Adios Borrachoo!!!");
            		MainAgent.interfaz.changeImagen(img1);
            		MainAgent.interfaz.changeImagenConsumi1(null);
            		MainAgent.interfaz.changeImagenConsumi2(null);
            		MainAgent.interfaz.changeImagenConsumi3(null);
            		MainAgent.interfaz.changeDialogo("Adios Borrachooo!!!");
            	}else if(msg.getConversationId().equals("ligar1")){
            		// Places an order with the Camarero agent, which answers with
            		// marchandoComidaBebida and leads to the next branch.
            		MainAgent.interfaz.changeImagenConsumi1(null);
            		MainAgent.interfaz.changeImagenConsumi2(null);
            		MainAgent.interfaz.changeImagen(img1);
            		MainAgent.interfaz.changeDialogo("Camarero, dos copas de algo fuerte");
            		try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
            		MainAgent.interfaz.changeDialogo("y sacame tambien algo para picar");
            		try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
            		ACLMessage inform3 = new ACLMessage(ACLMessage.INFORM);
					AID AgenteReceptor2 = new AID();
					AgenteReceptor2.setLocalName("Camarero");            
					inform3.setConversationId("comidaBebida");
					inform3.addReceiver(AgenteReceptor2);
					send(inform3);
            		
            	}else if(msg.getConversationId().equals("marchandoComidaBebida")){
            		// Fills the three slots 500 ms apart, two with the drink icon and the third
            		// with the food icon, then opens the exchange with another guest agent.
            		MainAgent.interfaz.changeImagen(img1);
            		try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
            		MainAgent.interfaz.changeImagenConsumi1(img3);
            		try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
            		MainAgent.interfaz.changeImagenConsumi2(img3);
            		try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
            		MainAgent.interfaz.changeImagenConsumi3(img4);
            		MainAgent.interfaz.changeDialogo("Gracias camarero");
            		System.out.println("Gracias camarero");
            		try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
            		MainAgent.interfaz.changeImagen(img2);
            		
            		MainAgent.interfaz.changeDialogo("Perdona, ¿te dolió la caida?");
            		System.out.println("Perdona, ¿te dolió la caida?");
            		// The "ligar2" cue is sent only after a further 3 s pause, so the line stays
            		// on screen before the other agent replies.
            		ACLMessage inform3 = new ACLMessage(ACLMessage.INFORM);
					AID AgenteReceptor2 = new AID();
					AgenteReceptor2.setLocalName("InvitadasSueltillas");            
					inform3.setConversationId("ligar2");
					inform3.addReceiver(AgenteReceptor2);
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					send(inform3);
            		
            	}else if(msg.getConversationId().equals("ligar3")){
            		// On "ligar3" it shows two more lines and answers "ligar4" to the same agent
            		// after a 3 s pause.
            		MainAgent.interfaz.changeImagen(img2);
            		MainAgent.interfaz.changeImagenConsumi3(img4);
            		MainAgent.interfaz.changeDialogo("¿No? Pues yo juraria que te has caido del cielo, ÁNGEL");
            		System.out.println("¿No? Pues yo juraria que te has caido del cielo, ÁNGEL");
            		try {
						Thread.sleep(4000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
            		MainAgent.interfaz.changeDialogo("¿Qué te parece si os venis tu y tus amigas a seguir la fiesta en mi casa?");
            		System.out.println("¿Qué te parece si os venis tu y tus amigas a seguir la fiesta en mi casa?");
            		ACLMessage inform3 = new ACLMessage(ACLMessage.INFORM);
					AID AgenteReceptor2 = new AID();
					AgenteReceptor2.setLocalName("InvitadasSueltillas");            
					inform3.setConversationId("ligar4");
					inform3.addReceiver(AgenteReceptor2);
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					send(inform3);
            		
            	}else{
					// Any other id ends the behaviour, and since it is the agent's only behaviour,
					// no later message is handled.
					fin = true;
				}
			}
		}
		
		public boolean done() {
			return fin;
		}
	}
}
