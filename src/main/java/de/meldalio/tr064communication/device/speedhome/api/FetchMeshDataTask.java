package de.meldalio.tr064communication.device.speedhome.api;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import de.meldalio.tr064communication.base.ApplicationContext;
import de.meldalio.tr064communication.interfaces.IMeshInfos;
import de.meldalio.tr064communication.network.test.acsservice.GetGsonHttpMessageConverter;
import de.meldalio.tr064communication.network.test.acsservice.RequestFactory;
import de.meldalio.tr064communication.network.test.acsservice.RequestInterceptor;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.converter.HttpMessageConversionException;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

/**
 * Task to fetch data about xMesh devices
 */
public class FetchMeshDataTask {
    private String urlBase;
    private IMeshInfos.STATUSTYPE statustype;

    /**
     * General constructor
     * @param UrlBase The prefix-url of the device
     * @param type The type of the data
     */
    public FetchMeshDataTask(String UrlBase, IMeshInfos.STATUSTYPE type){
        urlBase = UrlBase;
        statustype = type;
    }

    /**
     * Works the pre steps for the fetching and the exception handling for the fetching
     * @param refresh A possible callback handler listening to the end of the call
     */
    public void fetchTask(IRefreshStatus refresh){
        String responseBody;
        // A new template with its converter, request factory and interceptor is built for every
        // call.
        // spring-android 1.0.1 registers the default converters (String ...) only when asked
        RestTemplate restTemplate = new RestTemplate(true);
        restTemplate.getMessageConverters().add(new GetGsonHttpMessageConverter());
        restTemplate.setRequestFactory(new RequestFactory());
        RequestInterceptor requestInterceptor = new RequestInterceptor();
        // and starts it without an interceptor list
        restTemplate.setInterceptors(new java.util.ArrayList<>(java.util.Collections.singletonList(requestInterceptor)));

        HttpHeaders requestHeaders = new HttpHeaders();
        // The User-Agent header is set only in debug mode, using the debug profile as its value.
        if(ApplicationContext.getInstance().getTR064Connfiguration().debugCommunication)
            requestHeaders.set("User-Agent", ApplicationContext.getInstance().getTR064Connfiguration().debugConfigurationProfile);
        HttpEntity<String> requestEntity = new HttpEntity<>("", requestHeaders);

        try{
            // Any other status type sends no request and never calls refresh.
            switch (statustype) {
                case TPLG_ALL:
                    TopologyAll topo;
                    // Plain concatenation with no separator added, so urlBase must end the way the
                    // status path expects.
                    responseBody = restTemplate.exchange(urlBase + IMeshInfos.STATUSTYPE.TPLG_ALL.getValue(), HttpMethod.GET, requestEntity, String.class).getBody();
                    // An empty body gives null here, and refresh is still called with success true
                    // and null data.
                    topo = new Gson().fromJson(responseBody, TopologyAll.class);
                    // Keeps the unparsed text next to the parsed fields.
                    if(topo != null)    topo.rawResponse = responseBody;
                    // refresh must be non-null. It is called in this thread before fetchTask
                    // returns.
                    refresh.refreshFinished(true, topo);
                    break;
                case STATION_ALL:
                    StationAll stationAll;
                    responseBody = restTemplate.exchange(urlBase + IMeshInfos.STATUSTYPE.STATION_ALL.getValue(), HttpMethod.GET, requestEntity, String.class).getBody();
                    stationAll = new Gson().fromJson(responseBody, StationAll.class);
                    if(stationAll != null)  stationAll.rawResponse = responseBody;
                    refresh.refreshFinished(true, stationAll);
                    break;
            }
        } catch (HttpMessageConversionException | RestClientException | JsonParseException e) {
            refresh.refreshFinished(false, null);
        }
    }
}
