/*
 * Asks a geo web service for the address and surroundings of a coordinate and for places matching
 * a keyword near it, then posts each reply to observers through LiveData. Each call starts its own
 * coroutine in viewModelScope, so pending requests end with the ViewModel. A failed request is
 * only printed, and the LiveData keeps its last value.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.modules.moment.model.GeoResponse
import com.mirevel.baiguotong.modules.moment.model.PlaceAround
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class LocationViewModel @Inject constructor(private val savedStateHandle: SavedStateHandle): BaseViewModel() {
    private val  _geoResponse= MutableLiveData<GeoResponse>()
    private val  _placeAround=MutableLiveData<PlaceAround>()
    val geoResponse:LiveData<GeoResponse> = _geoResponse
    val placeAround:LiveData<PlaceAround> = _placeAround

    fun getReGeo(longitude: String,latitude: String){
        viewModelScope.launch {
            val params = HashMap<String,String>()
            params["key"] = "YOUR_AMAP_KEY"
            // Coordinates are joined longitude first, so longitude 116.4 and latitude 39.9 become
            // "116.4,39.9".
            params["location"] = "${longitude},${latitude}"
            params["extensions"] = "all"
            try {
                Log.d("当前定位","longitude==${longitude};;latitude==${latitude}")
                // postValue delivers the reply to the main thread whatever thread the request
                // resumes on.
                _geoResponse.postValue(Api.geo.regeo(params))
            }catch (e: CancellationException){
                // Cancellation is rethrown so the generic catch below does not swallow it and the
                // coroutine still stops.
                throw e
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    fun getPlaceAround(keywords: String,longitude: String,latitude: String){
        // An empty keyword returns before any request is made, so placeAround keeps its previous
        // value.
        if(keywords.isEmpty())return
        viewModelScope.launch {
            val params = HashMap<String,String>()
            params["key"] = "YOUR_AMAP_KEY"
            params["location"] = "${longitude},${latitude}"
            params["keywords"] = keywords
            try {
                _placeAround.postValue(Api.geo.searchPlaceAround(params))
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }
}
