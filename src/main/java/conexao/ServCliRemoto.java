/*
 * Uses CORBA to ask a remote process service to start a client server, then returns a reference to
 * that new server. The constructor sets up the ORB and copies the arguments, whose first four
 * entries are forwarded in the start command. main starts twenty such servers, then shuts each
 * down.
 */
package conexao;

import Interfaces.iProcCli;
import Interfaces.iProcCliHelper;
import Interfaces.iProcessos;
import Interfaces.iProcessosHelper;

import java.util.ArrayList;

import org.omg.CORBA.ORB;

public class ServCliRemoto {
	iProcessos lProcessos;
	iProcCli lProcCli; 
	ORB orb;
	String[] argumento;

	public ServCliRemoto(String[] args) {		
		orb = ORB.init(args, null);
		this.argumento = args.clone();

	}

	public iProcCli criaProcCli(String hostNameServProcessos, String portaServProcessos){

		iProcCli lProccli = null;
		
		String urlServ           = "corbaloc:iiop:"+hostNameServProcessos+":"+portaServProcessos+"/ServProcessos2";	
		// Fazendo narrow na referencia do objeto remoto
		org.omg.CORBA.Object objRefProcessos = orb.string_to_object(urlServ);
		lProcessos = iProcessosHelper.narrow(objRefProcessos);

		// Needs at least four arguments; the returned int is the port where the started ServCli
		// object listens.
		int portaServidor = lProcessos.StartServCli(this.argumento[0]+" "+argumento[1]+" "+argumento[2]+" "+argumento[3]+" "+" -InitServCli", "normal");



		String urlServCli = "corbaloc:iiop:"+hostNameServProcessos+":"+portaServidor+"/ServCli";
		org.omg.CORBA.Object objRefProcCli = orb.string_to_object(urlServCli);

		// Up to ten attempts, 800 ms apart; if every narrow fails, null is returned.
		for (int tentativa=0;tentativa < 10 ;tentativa++){
			try {
				lProccli = iProcCliHelper.narrow(objRefProcCli);
				break;

			} catch (Exception e) {

				try {
					Thread.sleep(800);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}

				System.out.println("Erro ao conectar ao servcli no server:"+hostNameServProcessos+" porta:"+portaServidor+" tentativa "+tentativa);
			}
		}

		return lProccli;

	}



	public static void main(String[] args) {
		ServCliRemoto servidorRemoto = new ServCliRemoto(args);
		ArrayList<iProcCli> servidores = new ArrayList<iProcCli>();



		for(int i=0;i<20;i++){

			iProcCli proccliremotoserver = servidorRemoto.criaProcCli("servidor-processos.example","6869");
			servidores.add(proccliremotoserver);		


		}
		System.out.println("teste");

		// Shuts down the servers in creation order.
		for(iProcCli this_iProcCli : servidores){

			this_iProcCli.fnShutdown();

		}

	}

}
