/*
 * Plays one guest in a scripted scene driven by ACL messages, printing lines and updating the
 * dialogue and picture areas of the interface held by the static mainAgent. A single behaviour
 * blocks for each message and branches on its conversation id. Id "4" rings the bell, greets the
 * guests found in the directory under the greeting service, then registers this agent there. Id
 * "3" greets a newcomer, while "despedida", "adios3" and "marchandoComida" run the leaving and
 * food steps. Any other id ends the behaviour, and fixed sleeps between steps pace the scene.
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

public class Paquirrin extends Agent {
	static MainAgent mainAgent;

    /**
     * Set only when a message arrives whose id none of the branches handle; done() then returns
     * true and JADE removes the behaviour, so later messages get no answer.
     */
    boolean fin = false;
    /**
     * Filled from the directory search on id "4"; holds the agents that receive the CFP.
     */
    private AID[] listaInvitados;
    ImageIcon img1 = new ImageIcon("C:\\Users\\Usuario\\Pictures\\paquirrin.gif");
	ImageIcon img2 = new ImageIcon("C:\\Users\\Usuario\\Pictures\\paquirrin_bailando.gif");
	ImageIcon img3 = new ImageIcon("C:\\Users\\Usuario\\Pictures\\paquirrin_bailando.gif");
	ImageIcon img4 = new ImageIcon("C:\\Users\\Usuario\\Pictures\\comida.jpg");

    public void setup() {
    	
        ReceptorComportaminento c = new ReceptorComportaminento();
        addBehaviour(c);

    }
    class ReceptorComportaminento extends SimpleBehaviour {
		
        /**
         * blockingReceive suspends the whole agent thread until a message comes, and the sleeps
         * below also hold that thread, so new messages wait in the queue meanwhile.
         */
        public void action() {
			// SE ESPERA HASTA RECIBIR UN MENSAJE
			ACLMessage msg = myAgent.blockingReceive();

			// SE FILTRA EL PROTOCOLO A QUERIDO
			if (msg != null) {
				if (msg.getConversationId().equals("4")) {
					try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                    System.out.println("ding dong");
                    // Starts the bell agent, whose setup waits for exactly this conversation id
                    // before it plays anything.
                    ACLMessage inform = new ACLMessage(ACLMessage.INFORM);
					AID AgenteReceptor1 = new AID();
					AgenteReceptor1.setLocalName("timbre");
                    inform.setConversationId("desblocTimbre");
					inform.addReceiver(AgenteReceptor1);
					send(inform);
					
					

					
	
					// The template matches every agent registered with service type
					// "saludoInvitado", whatever its name.
					DFAgentDescription template = new DFAgentDescription();
					ServiceDescription sd1 = new ServiceDescription();
	
					sd1.setType("saludoInvitado");
					template.addServices(sd1);
					try {
						// If the search throws, the catch at the end of this branch skips the
						// greeting, CFP, registration and id "6" message, although the bell has
						// already been signalled.
						DFAgentDescription[] result = DFService.search(myAgent,
								template);
								try {
									Thread.sleep(3000);
								} catch (InterruptedException e1) {
									e1.printStackTrace();
								}
								System.out.println("///////LLEGA KIKO///////");
								System.out.println("Paquirrin: Hola Charlie soy Paquirrin");
								System.out.println("Paquirrin: Hola a todos los de la fiesta!");
								mainAgent.interfaz.changeDialogo("Hola Charlie soy Paquirrin, y hola al resto!");
								mainAgent.interfaz.changeImagen(img2);
								try {
									Thread.sleep(3000);
								} catch (InterruptedException e1) {
									e1.printStackTrace();
								}
						// Copies each result's AID; with no registered guests the array is empty
						// and the CFP has no receivers.
						listaInvitados = new AID[result.length];
	
						for (int i = 0; i < result.length; ++i) {
							listaInvitados[i] = result[i].getName();
						}
						ACLMessage cfp = new ACLMessage(ACLMessage.CFP);

						for (int i = 0; i < listaInvitados.length; ++i) {
							cfp.addReceiver(listaInvitados[i]);
						}
						// Conversation id "3" is the same one this agent answers in its own
						// greeting branch below.
						cfp.setConversationId("3");
						myAgent.send(cfp);

		
						// Registration comes after the search, so on the first id "4" this agent
						// is not among its own CFP receivers; agents that search this service type
						// later will find it.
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
                            Thread.sleep(6000);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                        
	
                        // Sent only after a 6 s pause, and only if the search succeeded, to the
                        // agent whose local name is set on the next line.
                        ACLMessage inform3 = new ACLMessage(ACLMessage.INFORM);
						AID AgenteReceptor2 = new AID();
						AgenteReceptor2.setLocalName("InvitadasSueltillas");
                        inform3.setConversationId("6");
						inform3.addReceiver(AgenteReceptor2);
						send(inform3);
						
							} catch (FIPAException e) {
						e.printStackTrace();
					}
					
				} else {
					// Reply to another guest's CFP: after 6 s, greets the sender by its local
					// name.
					if (msg.getConversationId().equals("3")) {

						try {
                            Thread.sleep(6000);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                        System.out.println("Paquirrin: Hola " + msg.getSender().getLocalName());
						mainAgent.interfaz.changeDialogo("Que pasaa " + msg.getSender().getLocalName());
						mainAgent.interfaz.changeImagen(img2);


					}
					else{
					if (msg.getConversationId().equals("despedida")) {
						try {
                            Thread.sleep(6000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
						System.out.println(myAgent.getLocalName() + ": " + "Adios Borrachoo!!!" );
						mainAgent.interfaz.changeImagen(img1);
						mainAgent.interfaz.changeDialogo("Adios Borrachooo!!!");
					}else {
						// Clears the three consumption images and runs a timed monologue; the
						// "adios4" message is built here but sent only after the 3 s, 2 s, 2 s and
						// 3 s pauses, about 10 s later.
						if(msg.getConversationId().equals("adios3")){
							mainAgent.interfaz.changeImagenConsumi1(null);
							mainAgent.interfaz.changeImagenConsumi2(null);
							mainAgent.interfaz.changeImagenConsumi3(null);
							
							ACLMessage s = new ACLMessage(ACLMessage.INFORM);
							AID id = new AID();
							id.setLocalName("Camarero");
							s.addReceiver(id);
							s.setConversationId("adios4");
							mainAgent.interfaz.changeImagen(img1);
							mainAgent.interfaz.changeDialogo("Adios chiquillaaas!!");
							try {
                                Thread.sleep(3000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
							mainAgent.interfaz.changeDialogo("Adios Barneeeey!!");
							try {
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
							mainAgent.interfaz.changeDialogo("Aiba, parece que me he quedado solo y no he consumido nada!!");
							try {
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
							mainAgent.interfaz.changeDialogo("Camarerooo!! Preparame 3 sandwiches para el camino");
							try {
                                Thread.sleep(3000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
							send(s);
						}
						else{
						// Answer to the food order: 3 s wait, three food images 500 ms apart, 3 s,
						// goodbye, 3 s, then "adios5"; about 10.5 s in which no message is read.
						if (msg.getConversationId().equals("marchandoComida")) {


							try {
								Thread.sleep(3000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}

							System.out.println(myAgent.getLocalName() + ": " + "Graciaaas!!!");
							mainAgent.interfaz.changeImagen(img1);
							mainAgent.interfaz.changeDialogo("Graciaaas!!!");
							try {
								Thread.sleep(500);
							} catch (InterruptedException e1) {
								e1.printStackTrace();
							}
							mainAgent.interfaz.changeImagenConsumi1(img4);
							try {
								Thread.sleep(500);
							} catch (InterruptedException e1) {
								e1.printStackTrace();
							}
							mainAgent.interfaz.changeImagenConsumi2(img4);
							try {
								Thread.sleep(500);
							} catch (InterruptedException e1) {
								e1.printStackTrace();
							}
							mainAgent.interfaz.changeImagenConsumi3(img4);

							try {
								Thread.sleep(3000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							mainAgent.interfaz.changeDialogo("Adios Charlie!!!");
							System.out.println(myAgent.getLocalName() + ": " + "Adios Charlie!!!");

							ACLMessage s = new ACLMessage(ACLMessage.INFORM);
							AID id = new AID();
							id.setLocalName("Charlie");
							s.addReceiver(id);
							s.setConversationId("adios5");

							try {
								Thread.sleep(3000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							send(s);
						}
						else {
									// Reached for any unmatched id, whoever sent it; the behaviour
									// ends after this message.
									fin = true;
						}
						}}
				}
			}
			}
        }

		/**
		 * Checked by JADE after each action; while it is false, action runs again and waits for
		 * the next message.
		 */
		public boolean done() {

			return fin;

		}

	}
}
