/*
 * Runs the drunk guest as a JADE agent whose single behaviour branches on each message's
 * conversation id, shows lines and icons on the shared MainAgent.interfaz and messages the next
 * agent. Arrival, cue "7", notifies the doorbell agent and copies every DF entry of type
 * "saludoInvitado" into listaInvitados. It then sends them the greeting CFP "3", but does not
 * register itself. Camarero's "servir" leads to an order, "pide3copas", and the confirmation
 * "acepta3copas" shows three glasses and asks for a music change. That branch then sends the
 * "despedida" CFP to the saved guest list and ends the behaviour.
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

public class Borracho extends Agent {
	static MainAgent mainAgent;
	boolean fin = false;
	/**
	 * Set only in the "7" branch and read again in the "acepta3copas" branch, so the arrival cue
	 * must come before that one.
	 */
	private AID[] listaInvitados;
	ImageIcon img1;
	ImageIcon img2;
	ImageIcon img3;

	public Borracho() {
		img1= new ImageIcon("C:\\Users\\usuario\\Pictures\\Barney-gumble.gif");
		img2= new ImageIcon("C:\\Users\\usuario\\Pictures\\copa_logo.jpg");
		img3= new ImageIcon("C:\\Users\\usuario\\Pictures\\BarneyBorrachoLogo.gif");
	}

	public void setup() {

		ReceptorComportaminento comportamiento = new ReceptorComportaminento();
		addBehaviour(comportamiento);
	}

	class ReceptorComportaminento extends SimpleBehaviour {

		public void action() {
			
			// Blocks until a message arrives; ids other than the three handled below are read and
			// dropped without ending the behaviour.
			ACLMessage msg = blockingReceive();
			if (msg != null){
				if(msg.getConversationId().equals("7")){
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
					
					// Unlike Barney, it waits 3 s before notifying the doorbell agent.
					System.out.println("ding dong");
					
					ACLMessage inform = new ACLMessage(ACLMessage.INFORM);
					AID AgenteReceptor1 = new AID();
					AgenteReceptor1.setLocalName("timbre");
					inform.setConversationId("desblocTimbre");
					inform.addReceiver(AgenteReceptor1);
					send(inform);
					
					DFAgentDescription template = new DFAgentDescription();
					ServiceDescription sd  = new ServiceDescription();
					sd.setType("saludoInvitado");
					template.addServices(sd);
					try {
						// On a FIPAException only the stack trace is printed, and listaInvitados
						// stays unset.
						DFAgentDescription[] result = DFService.search(myAgent, template);	
						try {
							Thread.sleep(3000);
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}

						System.out.println("///////LLEGAN el borracho///////");
						System.out.println("Borracho: Hola Charlie soy el borracho");
						System.out.println("Borracho: Hola a todos los de la fiesta!");  
						MainAgent.interfaz.changeDialogo("Hola Charlie soy, "+myAgent.getLocalName()+ " y hola al resto!");
						MainAgent.interfaz.changeImagen(img1);
                        try {
							Thread.sleep(3000);
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
                        
                       
                        
        				// Example: three registered guests give an array of length 3, each filled
        				// from the matching entry's AID.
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
        				// The same greeting id "3" as Barney's, so guests answer through their "3"
        				// branch.
        				cfp.setConversationId("3");
        				myAgent.send(cfp);
        				
        				
				} catch (FIPAException e2) {
					e2.printStackTrace();
				}
				}else if(msg.getConversationId().equals("servir")){
					System.out.println("Borracho: 3 copas de whisky");
					MainAgent.interfaz.changeDialogo("3 copas de whisky");
					ACLMessage inform1 = new ACLMessage(ACLMessage.INFORM);
					AID AgenteReceptor1 = new AID();
					AgenteReceptor1.setLocalName("Camarero");  
					inform1.setConversationId("pide3copas");
					MainAgent.interfaz.changeImagen(img1);
					inform1.addReceiver(AgenteReceptor1);
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					send(inform1);
				}else if(msg.getConversationId().equals("acepta3copas")){
					// Camarero's confirmation: fills the three slots with the glass icon 500 ms
					// apart, then asks another agent by local name for a music change with
					// cambiamusica.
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
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					MainAgent.interfaz.changeImagenConsumi3(img2);
					MainAgent.interfaz.changeDialogo("Muchas gracias");
					System.out.println("Borracho: Muchas gracias");
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					MainAgent.interfaz.changeDialogo("cambia de mussssica que esto no me motiva(tono ebrio)");
					System.out.println(myAgent.getLocalName()+": cambia de mussssica que esto no me motiva(tono ebrio)");
		            		ACLMessage inform = new ACLMessage(ACLMessage.INFORM);
		            		AID AgenteReceptor1 = new AID();
		            		AgenteReceptor1.setLocalName("Charlie");            
		            		inform.setConversationId("cambiamusica");
		            		inform.addReceiver(AgenteReceptor1);
		            		try {
								Thread.sleep(3000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
		            		send(inform);
		            	
		            		try {
								Thread.sleep(4000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
		            		System.out.println(myAgent.getLocalName() + ": veo un poco borroooossssoooo...");
		            		// Swaps to the third icon before the farewell lines, which are spaced
		            		// 2 s apart.
		            		MainAgent.interfaz.changeImagen(img3);
		            		MainAgent.interfaz.changeDialogo("veo un poco borroooossssoooo...");
		            		
		            		try {
								Thread.sleep(2000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
		            		System.out.println(myAgent.getLocalName() + ": sera mejor que me vaya a casa");
		            		MainAgent.interfaz.changeDialogo("sera mejor que me vaya a casa.");
		            		try {
								Thread.sleep(2000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
		            		
		            		// The goodbye reaches only the guests found at arrival; agents
		            		// registered later are not among the receivers.
		            		ACLMessage cfp = new ACLMessage(ACLMessage.CFP);
			            	for (int i = 0; i< listaInvitados.length; i++)
			            	{
			            		cfp.addReceiver(listaInvitados[i]);
			            	}
			            	cfp.setConversationId("despedida");
			            	myAgent.send(cfp);
			            	MainAgent.interfaz.changeDialogo("Adios a todos.");
		            		
		            		// Ends the behaviour once the farewell is sent, so no further cue is
		            		// handled.
		            		fin = true;
				}
			}
			
		}
		
		public boolean done() {
			return fin;
		}
	}
}
