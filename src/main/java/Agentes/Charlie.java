/*
 * Drives Charlie in a scripted party scene as a JADE agent. One behaviour waits for each incoming
 * message, branches on its conversation id, and updates the shared window held in
 * MainAgent.interfaz. It also plays songs through Reproductor objects and, in six of the ten
 * branches, sends the next cue to another agent by local name. The scene therefore advances as a
 * chain of cues between agents. Thread.sleep pauses keep each line on screen before the next
 * write. The behaviour repeats until an "rdh" message sets fin.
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
 * Clase que representa al agente Charlie.
 */
public class Charlie extends Agent{
	static MainAgent mainAgent;
	/**
	 * Read by done() and set only by the "rdh" branch, so the behaviour keeps receiving messages
	 * until that id arrives.
	 */
	boolean fin = false;
	ImageIcon img1 = new ImageIcon("C:\\Users\\Usuario\\Pictures\\charlie-harper-auu.gif");
	ImageIcon img3 = new ImageIcon("C:\\Users\\Usuario\\Pictures\\charlieCigarros.gif");
	//Canciones para la fiesta
	private String ArchivoSonido="D:\\Descargas\\MiGranNoche.mp3";
	private String ArchivoSonido1="D:\\Descargas\\DiscoRallado.mp3";
	private String ArchivoSonido2="D:\\Descargas\\DontStopParty.mp3";
	/**
	 * Static, so the players are shared by every Charlie instance. r is created in comienzaFiesta
	 * and stopped in cambiamusica, while r1 and r2 are created in cambiamusica and stopped in
	 * adios5. Those branches must therefore run in that order.
	 */
	private static Reproductor r;
	private static Reproductor r1;
	private static Reproductor r2;
	
	
	/**
	 * Shown in the side consumption slots of the window by the aceptaChupitos and adios5 branches,
	 * while img1 and img3 replace the main image.
	 */
	ImageIcon img2 = new ImageIcon("C:\\Users\\Usuario\\Pictures\\copa_logo.jpg");
	
	
	/**
	 * Configuracion del agente.
	 */
	public void setup(){
		// A single behaviour instance handles every conversation id this agent reacts to.
		ReceptorComportaminento c = new ReceptorComportaminento();
		addBehaviour(c);
		}

	/**
	 * Clase que se encarga de definir el comportamiento del agente Charlie.
	 */
	class ReceptorComportaminento extends SimpleBehaviour{
		private AID AgenteReceptor;

		/**
		 * Funcion que define el comportamiento del agente.
		 */
		public void action(){
			ACLMessage mensaje;
			// blockingReceive suspends the agent's thread until a message arrives, so each
			// action() call handles one message. Later messages wait in the queue, including
			// during the sleeps below.
			mensaje = blockingReceive();
			if(mensaje!=null){
				// Cue "0" advertises this agent in the DF as a saludoInvitado service, which is
				// the type InvitadasSueltillas searches for before greeting. It then passes the
				// cue to Barney with id "1".
				if(mensaje.getConversationId().equals("0")){
					DFAgentDescription dfd = new DFAgentDescription();
					dfd.setName(getAID());
					ServiceDescription sd = new ServiceDescription();
					sd.setType("saludoInvitado");
					sd.setName("JADE-saludo");
					dfd.addServices(sd);
					try {
						// A registration failure is only printed, and the cue to Barney is still
						// sent.
						DFService.register(myAgent, dfd);
					} catch (FIPAException e) {
						e.printStackTrace();
					}					
					ACLMessage novio = new ACLMessage(ACLMessage.INFORM);
					AID id = new AID();
					id.setLocalName("Barney");
					novio.addReceiver(id);
					novio.setConversationId("1");
					send(novio);
				}
				else if(mensaje.getConversationId().equals("3")){
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					System.out.println("Charlie: Bienvenido "+mensaje.getSender().getLocalName());
					MainAgent.interfaz.changeDialogo("Que tal, "+mensaje.getSender().getLocalName());
					MainAgent.interfaz.changeImagen(img1);
					
					try {
						Thread.sleep (3000);
					} catch (Exception e){}
				}
				else if(mensaje.getConversationId().equals("comienzaFiesta")){
					try { //Se da comienzo a la fiesta
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}					
					System.out.println(myAgent.getLocalName()+ ": "+"ya estamos todos, que empiece la fiesta");
					MainAgent.interfaz.changeImagen(img1);
					MainAgent.interfaz.changeDialogo("ya estamos todos...");
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					MainAgent.interfaz.changeDialogo("que empiece la fiesta.");
					try {
						Thread.sleep (2000);
					} catch (Exception e){}
					r=new Reproductor();//Se coloca el reproductor con la musica
					System.out.println("reproduce");
					
					// Open and play failures are only printed, so the empiezaCamarero cue below is
					// sent even when no music plays.
					try{//abrir archivo de audio	
						r.AbrirFichero(ArchivoSonido);
						}
					catch(Exception e1)
					{e1.printStackTrace();}	
					
					try{//Inicia la reproduccion	
						r.Play();
						}
					catch(Exception e1)
					{e1.printStackTrace();}
					
					ACLMessage novio1 = new ACLMessage(ACLMessage.INFORM);
					AID id1 = new AID();
					id1.setLocalName("Camarero");
					novio1.addReceiver(id1);
					novio1.setConversationId("empiezaCamarero");//Empieza la fiesta del Camarero
					send(novio1);
				}
				else if(mensaje.getConversationId().equals("despedida")){
					//Se despide Charlie
					try {
						// Waits 9000 ms, longer than the 3000 ms InvitadasSueltillas waits on the
						// same id, so when both receive it Charlie's line replaces theirs in the
						// shared dialogue label.
						Thread.sleep(9000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					System.out.println(myAgent.getLocalName()+ ": "+"Adios Borrachoo!!!");
					MainAgent.interfaz.changeImagen(img1);
					MainAgent.interfaz.changeDialogo("Adios Borrachooo!!!");
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// The order to Camarero is built here but sent only after the line has stayed
					// on screen for 3000 ms.
					ACLMessage novio1 = new ACLMessage(ACLMessage.INFORM);
					AID id1 = new AID();
					id1.setLocalName("Camarero");
					novio1.addReceiver(id1);
					novio1.setConversationId("ChupitosCamarero");
					
					System.out.println(myAgent.getLocalName()+ ": "+
							"Camarero un par de chupitos para mi "
							+ "otro par para estas chicas sueltillas");
					MainAgent.interfaz.changeImagen(img1);
					MainAgent.interfaz.changeDialogo("Camarero un par de chupitos para mi "+
							"otro par para estas chicas sueltillas");
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					send(novio1);
					
				}
				else if(mensaje.getConversationId().equals("cambiamusica")){//cambia de tipo de musica
					// Opens and starts two songs, each with a 750 ms wait between opening and
					// playing, then stops the comienzaFiesta song.
					r1=new Reproductor();//disco rallado
					System.out.println("reproduce");
					try{//abrir archivo de audio	
						r1.AbrirFichero(ArchivoSonido1);
						}
					catch(Exception e1)
					{e1.printStackTrace();}
					
					try {
						Thread.sleep(750);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					
					try{//Inicia la reproduccion	
						r1.Play();
						}
					catch(Exception e1)
					{e1.printStackTrace();}
					
					r2=new Reproductor();//don´t stop party
					System.out.println("reproduce");
					try{//abrir archivo de audio	
						r2.AbrirFichero(ArchivoSonido2);
						}
					catch(Exception e1)
					{e1.printStackTrace();}
					
					try {
						Thread.sleep(750);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					
					try{//Inicia la reproduccion	
						r2.Play();
						}
					catch(Exception e1)
					{e1.printStackTrace();}
					
					// Stops only the song from "comienzaFiesta"; r1 and r2 are stopped in "adios5".
					try {
						r.Stop();
						} catch(Exception e)
					{e.printStackTrace();}
				}
				else if(mensaje.getConversationId().equals("aceptaChupitos")){//chupitos para las invitadas
					System.out.println(myAgent.getLocalName()+ ": "+
							"Gracias, chicas! arriba abajo al centro y"
							+ " pa'dentro");
					MainAgent.interfaz.changeImagen(img1);
					MainAgent.interfaz.changeDialogo("Gracias, chicas! arriba abajo al centro y"
							+ " pa dentro");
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
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					
					ACLMessage novio1 = new ACLMessage(ACLMessage.INFORM);
					AID id1 = new AID();
					id1.setLocalName("InvitadasSueltillas");
					novio1.addReceiver(id1);
					novio1.setConversationId("ChupitosCharlie");
					
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					
					send(novio1);
					
				}
				else if(mensaje.getConversationId().equals("fumar")){//le ofrecen fumar a las invitadas
					
					MainAgent.interfaz.changeImagen(img3);
					
					MainAgent.interfaz.changeDialogo("¿Quereis fumar?, estaba sacando unos cigarros.");
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}		
					
					ACLMessage novio1 = new ACLMessage(ACLMessage.INFORM);
					AID id1 = new AID();
					id1.setLocalName("InvitadasSueltillas");
					novio1.addReceiver(id1);
					novio1.setConversationId("rechazaFumar");					
					send(novio1);
					
				}
				else if(mensaje.getConversationId().equals("adios1")){
					ACLMessage novio1 = new ACLMessage(ACLMessage.INFORM);
					AID id1 = new AID();
					id1.setLocalName("InvitadasSueltillas");
					novio1.addReceiver(id1);
					novio1.setConversationId("adios2");
					MainAgent.interfaz.changeImagen(img3);
					MainAgent.interfaz.changeDialogo("Adios chicaaas!!");
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					MainAgent.interfaz.changeDialogo("Adios sortudo cabrón!!");
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					
					send(novio1);
					
					
				}
				else if(mensaje.getConversationId().equals("adios5")){
					ACLMessage novio1 = new ACLMessage(ACLMessage.INFORM);
					MainAgent.interfaz.changeImagen(img3);
					MainAgent.interfaz.changeImagenConsumi1(img2);
					MainAgent.interfaz.changeImagenConsumi2(img2);
					MainAgent.interfaz.changeImagenConsumi3(null);
					MainAgent.interfaz.changeDialogo("Adios Kikooo!!");
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					MainAgent.interfaz.changeDialogo("Otra noche sin pillar me estoy haciendo viejo!!");
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					
					try {
						r2.Stop();
						r1.Stop();
						} catch(Exception e)
					{e.printStackTrace();}
					
					// Hides the one frame every agent writes to. This behaviour itself keeps
					// running until rdh.
					MainAgent.interfaz.setVisible(false);
					
				}
				else if(mensaje.getConversationId().equals("rdh")){
					fin=true;
				}
			}
		}

		/**
		 * Funcion que determina el final del comportamiento del agente.
		 */
		public boolean done(){
			// JADE checks this after every action(). Returning true removes the behaviour, after
			// which Charlie handles no more messages.
			return fin;
		}
	}
}
